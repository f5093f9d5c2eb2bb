package com.renradex.common;

import com.renradex.CMFVersion;
import com.renradex.IMFChildElement;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Abstract base implementation of predefined services. A predefined service is either
 * provided, depended on or ignored.
 *
 */
public abstract class CMFAbstractServiceElement implements IMFElement, IMFChildElement
{
	/**
	 * Enumeration of predefined service types.
	 *
	 */
	public static enum eServiceType
	{
		/** The predefined service is provided */
		ServiceProvided,
		/** The predefined service is a dependency */
		ServiceDependent,
		/** Predefined service should be ignored */
		ServiceIgnored
	}
	
	/**
	 * These strings are the DataType values written by createElement and read by getServiceType.
	 * Changing them changes the XML format.
	 */
	private static final String SERVICE_PROVIDED    = "provide"; 
	private static final String SERVICE_DEPENDENT   = "depends";
	private static final String SERVICE_IGNORED     = "ignore";
	
	/**
	 * Returns the {@linkplain #eServiceType} type as string.
	 * 
	 * @param serviceType	The type of predefined service.
	 * @return				Predefined service type as string.
	 */
	public static String getServiceString(eServiceType serviceType)
	{
		// Every type other than provided or dependent, ServiceIgnored included, maps to "ignore".
		// A null argument throws NullPointerException in the switch.
		switch ( serviceType )
		{
		case ServiceProvided:
			return SERVICE_PROVIDED;
		case ServiceDependent:
			return SERVICE_DEPENDENT;
		default:
			return SERVICE_IGNORED;
		}
	}
	
	/**
	 * Returns the type as {@linkplain #eServiceType} based on given string.
	 * 
	 * @param serviceType	String representing predefined service type.
	 * @return				{@linkplain #eServiceType} type.
	 */
	public static eServiceType getServiceType(String serviceType)
	{
		// Matching ignores case. Null, empty or unknown text gives ServiceIgnored.
		if ( SERVICE_PROVIDED.equalsIgnoreCase(serviceType) )
			return eServiceType.ServiceProvided;
		
		if ( SERVICE_DEPENDENT.equalsIgnoreCase(serviceType) )
			return eServiceType.ServiceDependent;
			
		return eServiceType.ServiceIgnored;
	}
	
	/**
	 * Returns the list of predefined service types.
	 * 
	 * @return List of predefined service types.
	 */
	public static String[] listServiceTypes()
	{
		// Follows enum declaration order: {"provide", "depends", "ignore"}.
		eServiceType[] values = eServiceType.values();
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = getServiceString(values[i]);
		}
		
		return result;
	}
	
    
	/** The owner document of the service element. */
	protected final CMFAbstractDataDocument	mDocument;
	/** The unique ID of the service. */
	protected int				mElemId;
	/** The name of the predefined service. */
	protected String			mName;
    /** The version of the service. */
    protected CMFVersion        mVersion;
	/** The flag indicating whether the predefined service is deprecated. */
	protected boolean			mIsDeprecated;
	/** The optional information about where the service is located. In most cases is a file, where the service is declared. */
	protected String            mLocation;
	/** Optional description about predefined service. */
	protected String			mDescription;
	/** The hint, which can be provide to developer to know what is the new service if current is deprecated. */
	protected String			mDeprecateHint;
	/** The parent service list of the element. */
	protected CMFAbstractServiceList mParent;

	/**
	 * Creates an empty predefined service element without references.
	 * 
	 * @param document      The owner document of the service.
	 * @param parent        The parent service list, the parent container of current element.
	 * @param setDefaults   The flag, which if set to 'true', sets default data, otherwise leaves empty.
	 */
    public CMFAbstractServiceElement(CMFAbstractDataDocument document, CMFAbstractServiceList parent, boolean setDefaults)
    {
        mDocument   	= document;
        mElemId         = IMFConstants.sInvalidElementId;
        mName           = "";
        mVersion        = new CMFVersion();
        mIsDeprecated   = false;
        mLocation       = "";
        mDescription    = "";
        mDeprecateHint  = "";
        mParent         = parent;
        
        // Only with setDefaults is an ID taken from the document. Otherwise the ID stays 0, and
        // isValid returns false until it is set or parsed.
        if ( setDefaults )
        	mElemId         = document.getUniqueId();
    }
	
	/**
	 * Returns the type of predefined service.
	 * 
	 * @return Predefined service type.
	 */
	public abstract eServiceType getServiceType();
	
	/**
	 * Returns the flag indicating whether the service is used.<br>
	 * Unused services should not be saved in XML file.
	 * @return 'true' if the service is in use.
	 */
	public abstract boolean isUsed();
	
	/**
	 * Sets the flag indicating whether the service is used or not.
	 * 
	 * @param used  The flag which if set to 'true' indicates that the service is in use.
	 */
	public abstract void setUsed(boolean used);
	
	@Override
	public final IMFElementContainer getParent() {
		return mParent;
	}

	@Override
	public final void setParent(IMFElementContainer newParent) {
		// Any other container type, or null, clears the parent.
		mParent = newParent instanceof CMFAbstractServiceList ? (CMFAbstractServiceList)newParent : null;
	}
	
	@Override
	public void copy(IMFElement source)
	{
		// ID and parent are not copied. The version is written into this element's own version
		// object, so the reference is never shared.
		if ( source instanceof CMFAbstractServiceElement && source != this )
		{
			CMFAbstractServiceElement src = (CMFAbstractServiceElement)source;
			// don't set model ID here!
			mName          = src.mName;
			mDescription   = src.mDescription;
			mLocation      = src.mLocation;
			setVersion(src.getVersion());
			markDeprecated(src.isDeprecated(), src.getDeprecatedHint());
		}
	}

	@Override
	public String getName() {
		return mName;
	}

	@Override
	public void setName(String newName) {
		mName = newName;
	}

	@Override
	public int getId() {
		return mElemId;
	}

	@Override
	public void setId(int newId) {
		mElemId = newId;
	}

	@Override
	public String getDescription() {
		return mDescription;
	}

	@Override
	public void setDescription(String description) {
		mDescription = description;
	}

	@Override
	public boolean isValid()
	{
		// A valid element needs a non-zero ID, a non-empty name and a valid version.
		if ( mElemId == IMFConstants.sInvalidElementId || mName.isEmpty() || !mVersion.isValid() )
			return false;
		
		return true;
	}
	
	@Override
	public void invalidate()
	{
		// Description, location and deprecation data are left untouched.
		mElemId     = IMFConstants.sInvalidElementId;
		mName       = "";
        mVersion.setVersion(IMFConstants.sInvalidVersion);
	}
	
	/**
	 * Parses an element of XML node and updates data.
	 * 
	 * @param elemNode	Element node of model document.
	 * @return 			'true' if succeeded to parse data.
	 */
	@Override
	public boolean parseElement(Node elemNode)
	{
		boolean result = false;
		// Only an element node named "Service" (any case) is parsed. Anything else returns false
		// and changes nothing.
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "Service".equalsIgnoreCase(elemNode.getNodeName()) )
        {
		    NamedNodeMap attrList   = elemNode.getAttributes();
		    Node attrId             = attrList.getNamedItem("ID");
			Node attrName           = attrList.getNamedItem("Name");
            Node attrVersion        = attrList.getNamedItem("Version");
		    Node attrType           = attrList.getNamedItem("DataType");
		    Node attrDepr           = attrList.getNamedItem("isDepcrecated");
		    
            // Only the presence of ID decides success. A non-numeric ID throws
            // NumberFormatException from parseInt.
            if ( attrId != null ) {
            
                result      = true;
                mElemId     = Integer.parseInt(attrId.getNodeValue());
                mName       = attrName != null ? attrName.getNodeValue() : "";
                mVersion.fromString(attrVersion != null ? attrVersion.getNodeValue() : "");
                mIsDeprecated = attrDepr != null ? "true".equalsIgnoreCase(attrDepr.getNodeValue()) : false;
                // Checked only when assertions are enabled; the parsed DataType never changes the
                // element.
                assert getServiceType(attrType.getNodeValue()) == getServiceType();
                
                // Every parsed service is marked used so that createElement writes it back.
                setUsed(true);
                NodeList nodeList = elemNode.getChildNodes();
    			for ( int i = 0; i < nodeList.getLength(); ++ i ) 
    			{
    				Node node       = nodeList.item(i);
    				String name     = node.getNodeType() == Node.ELEMENT_NODE ? node.getNodeName() : "";
    				if ( name.isEmpty() )
    					continue;
    				
    				if ( "Location".equalsIgnoreCase(name) ) {
    					mLocation  = node.getTextContent();
    				}
    				else if ( "Description".equalsIgnoreCase(name) ) {
                        mDescription    = node.getTextContent();
                    }
    				else if ( mIsDeprecated && "DeprecateHint".equalsIgnoreCase(name) ) {
                        mDeprecateHint  = node.getTextContent();
                    }
    			}
    			
    			// The document is notified only after all fields, children included, are set.
    			mDocument.elementCreated(this);
            }
        }
        
		return result;
	}
	
	@Override
	public Element createElement(Document doc)
	{
		Element result = null;
		// An unused service yields null, so callers must expect no node.
		if ( isUsed() )
		{
			result	= doc.createElement("Service");
			result.setAttribute("ID", String.valueOf(mElemId));
			result.setAttribute("Name", mName);
	        result.setAttribute("Version", mVersion.toString());
			result.setAttribute("DataType", getServiceString(getServiceType()));
	        // Written only when true; a missing attribute reads back as false.
	        if ( mIsDeprecated )
	            result.setAttribute("isDepcrecated", "true");
	        
            // Location and Description are always written, even when empty.
            Element location = doc.createElement("Location");
            location.setTextContent(mLocation);
            result.appendChild(location);
			
            Element description = doc.createElement("Description");
			description.setTextContent(mDescription);
			result.appendChild(description);
			
			if ( mIsDeprecated )
			{
                Element deprecate = doc.createElement("DeprecateHint");
				deprecate.setTextContent(mDeprecateHint);
				result.appendChild(deprecate);
			}
		}
		
		return result;
	}

	@Override
	public boolean isDeprecated() {
		return mIsDeprecated;
	}

	@Override
	public void markDeprecated(boolean isDeprecated, String hint) {
		mIsDeprecated	= isDeprecated;
		mDeprecateHint	= hint;
	}

	@Override
	public String getDeprecatedHint() {
		return mDeprecateHint;
	}

	@Override
	public void setDeprecatedHint(String hint) {
		mDeprecateHint = hint;
	}
	

	@Override
	public void normalize() { /* ignore */ }
	
	@Override
	public int compareTo(IMFElement element) {
		// A null element sorts before this one. Names are compared case-sensitively.
		return element != null ? mName.compareTo(element.getName()) : 1;
	}
	
	public final CMFVersion getVersion() {
		return mVersion;
	}
    
	public final void setVersion(CMFVersion newVersion) {
	    mVersion.setVersion(newVersion);
	}

	/**
	 * Returns location of the predefined element. In many cases, the location is a filename, where
	 * the service is declared.
	 * @return The location of the service.
	 */
	public final String getLocation() {
		return mLocation;
	}
	
	/**
     * Sets additional information about location of predefined element. In many cases, the location is a filename, where
     * the service is declared.
	 * @param newLocation New location of the service
	 */
	public final void setLocation(String newLocation) {
		mLocation = newLocation;
	}

	@Override
	public String toString() {
		return getName();
	}
	
	@Override
	public boolean equals(Object o) {
		// Only the name counts; ID, version and service type are ignored.
		return o instanceof CMFAbstractServiceElement ? mName.equals((((CMFAbstractServiceElement)o).getName())) : false;
	}

	@Override
	public int hashCode() {
		return mName.hashCode();
	}

}
