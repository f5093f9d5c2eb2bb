package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Implementation of interface element attribute. An attribute has an update notification type
 * and cannot have a default value.
 *
 */
public class CMFAttributeElement extends CMFAbstractParam implements IMFInterface
{
	/** Enumeration of update notify type */
	public static enum eNotifyOn
	{
		/** Undefined update notify, it should not have notification. */
		NotifyUndefined,
		/** Always send notification */
		NotifyAlways,
		/** Send update notification if attribute value is changed */
		NotifyOnChange,
		/** Send notification if attribute value is in defined range. */
		NotifyOnRange
	}
	
	/** Notify value */
	protected eNotifyOn   mNotifyOn = eNotifyOn.NotifyUndefined;

	/**
	 * Returns the string representing of notify type.
	 * @param notifyOn The notify type {@linkplain #eNotifyOn}
	 * @return String representing notify type
	 */
	public static String notifyOnToString(eNotifyOn notifyOn) {
		// NotifyUndefined gives "", which getNotifyOnFromString reads back as NotifyUndefined.
		if ( notifyOn == eNotifyOn.NotifyOnChange )
			return "OnChange";
		if ( notifyOn == eNotifyOn.NotifyAlways )
			return "Always";
		if ( notifyOn == eNotifyOn.NotifyOnRange )
			return "OnRange";
		
		return "";
	}
	
	/**
	 * Tries and return notify type based on the string value.
	 * @param notifyOn Notify on value as string.
	 * @return The notify type from string. Returns 'NotifyUndefined' if undefined type or empty string.
	 */
	public static eNotifyOn getNotifyOnFromString(String notifyOn) {
		
		// The argument must not be null, because it is dereferenced directly.
		if ( notifyOn.equalsIgnoreCase("OnChange") )
			return eNotifyOn.NotifyOnChange;
		if ( notifyOn.equalsIgnoreCase("Always") )
			return eNotifyOn.NotifyAlways;
		if ( notifyOn.equalsIgnoreCase("OnRange") )
			return eNotifyOn.NotifyOnRange;

		return eNotifyOn.NotifyUndefined;
	}
	/**
	 * Constructor to create the empty attribute.
	 * 
	 * @param document		The document element
	 * @param setDefaults   The flag, which if set to 'true', sets default data, otherwise leaves empty.
	 */
	public CMFAttributeElement(CMFAbstractDataDocument document, boolean setDefaults)
	{
		super(document);

		// Attributes carry no value; getValue always returns "" whatever mValue holds.
		mValue      = "";
		if ( setDefaults )
		    setDefaults();
	}

	@Override
	protected final void setDefaults()
	{
		super.setDefaults();
		// A new attribute with defaults notifies on change.
		setNotifyOn(eNotifyOn.NotifyOnChange);
	}

    /**
     * Always true here, and final, so the notification guards below always pass.
     */
    protected final boolean canHaveNotification() {
        return true;
    }

    /**
     * Returns the notification type
     * @return The notification type {@linkplain #eNotifyOn}
     */
    public final eNotifyOn getNotifyOn ()
    {
        return canHaveNotification() ? mNotifyOn : eNotifyOn.NotifyUndefined;
    }
    
    public final void setNotifyOn (eNotifyOn notifyOn) 
    {
        if ( canHaveNotification() )
            mNotifyOn = notifyOn;
    }

	/**
	 * Returns string representing notify on type.
	 * @return String representing notify on type.
	 */
    public final String getNotify() {
    	return notifyOnToString(getNotifyOn());
    }
    
	/**
	 * Returns the flag indicating whether the attribute always updates.
	 * 
	 * @return 'true' if the attribute always updates.
	 */
    public final boolean isNotifyAlways () {
        if ( getNotifyOn() == eNotifyOn.NotifyAlways )
            return true;
        
        return false;
    }
    
	/**
	 * Returns 'true' if the attribute updates when the value changes
	 * @return Returns 'true' if the attribute updates when the value changes
	 */
    public final boolean isNotifyUpdate ()
    {
        if ( getNotifyOn() == eNotifyOn.NotifyOnChange )
            return true;
        return false;
    }
    
	/**
	 * Returns 'true' if the attribute updates if the value changes and is in defined range.
	 * 
	 * @return If attribute updates if the value changes and is in defined range.
	 */
    public final boolean isNotifyRange ()
    {
        if ( getNotifyOn() == eNotifyOn.NotifyOnRange )
            return true;
        
        
        return false;
    }

    @Override
    protected boolean checkNode(Node elemNode) 
    {
        String nodeName = elemNode != null ? elemNode.getNodeName() : "";
        return "Attribute".equalsIgnoreCase(nodeName);
    }

    @Override
    protected Element createNode(Document doc) 
    {
        // An invalid attribute produces no node.
        return doc != null && isValid() ? doc.createElement("Attribute") : null;
    }

	@Override
	public String getValue() {
		return "";
	}

	@Override
	public void setValue(String newValue) {
		/* ignore */
	}

	@Override
	public boolean hasValue() {
		return false;
	}

	@Override
	public void setHasValue(boolean hasDefault) {
		/* ignore */
	}

    @Override
    protected boolean parseElementAttribute(Node elemNode) 
    {
        if ( !canHaveNotification() )
            return false;

        if ( !super.parseElementAttribute(elemNode) )
            return false;
        
        // Notify is required and parsing fails without it. Unknown text becomes NotifyUndefined.
        Node attrNotify = elemNode.getAttributes().getNamedItem("Notify");
        if ( attrNotify == null )
            return false;
		setNotifyOn(getNotifyOnFromString(attrNotify.getNodeValue()));
        
        return true;
    }

    @Override
    protected void createElementAttribute(Document doc, Element node) 
    {
        super.createElementAttribute(doc, node);
        
		// NotifyUndefined is written as an empty string.
		node.setAttribute("Notify", notifyOnToString(getNotifyOn()));
    }

    @Override
    protected boolean canHaveDefaultValue() {
        return false;
    }

    protected CMFAttributeElement createElement(CMFAbstractDataDocument document, boolean setDefaults) {
        return new CMFAttributeElement(document, setDefaults);
    }

	@Override
	public eParamType getParameterType() {
		return eParamType.AttributeParameter;
	}
	
	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		// The document must be a CMFAbstractDataDocument, or the cast throws ClassCastException.
		// Defaults are set first, then overwritten by copy.
		CMFAttributeElement result = createElement((CMFAbstractDataDocument) document, true);
		result.copy(this);
		return result;
	}

	@Override
	public void copy(IMFElement source) 
	{
		// A source of any other type is ignored completely, base fields included.
		if ( source instanceof CMFAttributeElement && source != this )
		{
			CMFAttributeElement src = (CMFAttributeElement)source;
			
			super.copy(src);
			
			mNotifyOn = src.mNotifyOn;
			mValue     = src.mValue;
		}
	}

	@Override
	public String getInterfaceName() {
		// TODO To be implemented
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public String getMessageId(boolean withNamespace) {
		// TODO To be implemented
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
