package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Parameter Element class for functions. Overrides required methods and adds implementation of other methods.
 */
public class CMFParamElement extends CMFAbstractParam {

	/** Flag, which indicates whether the element must have/has default value or not */ 
	private boolean mHasDefaultValue;

	/**
	 * Constructs and initializes specific parameter element
	 * @param document Document where element is created
	 * @param setDefaults Set the default values if 'true'
	 */
	public CMFParamElement(CMFAbstractDataDocument document, IMFElementContainer parent, boolean setDefaults) {
		super(document);
		
		mParent = parent;
		// Cleared before setDefaults, so a new parameter starts without a default value.
		mHasDefaultValue = false;
		if ( setDefaults )
			setDefaults();
	}

	/*********************************************************************************
	 * Public functions
	 ********************************************************************************/
	@Override
	public void copy(IMFElement source) {
		if ( source instanceof CMFParamElement && source != this ) {
			CMFParamElement src = (CMFParamElement) source;
			super.copy(src);
			// The flag is copied after the base copy.
			mHasDefaultValue = src.mHasDefaultValue;
		}
		
	}
	
	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		IMFElement result = null;
		if ( document instanceof CMFAbstractDataDocument ) {
			// The clone has no parent; the caller must attach it.
			result = new CMFParamElement((CMFAbstractDataDocument) document, null, true);
			result.copy(this);
		}
		
		return result;
	}

	
	/*********************************************************************************
	 * Protected functions
	 ********************************************************************************/
	@Override
	protected boolean checkNode(Node elemNode) {
		String nodeName = elemNode != null ? elemNode.getNodeName() : "";
		return "Parameter".equalsIgnoreCase(nodeName);
	}

	@Override
	protected Element createNode(Document doc) {
		return (doc != null && isValid()) ? doc.createElement("Parameter") : null;
	}

	@Override
	public void invalidate() {
		super.invalidate();
		// An invalidated parameter has no default value.
		mHasDefaultValue = false;
	}

	@Override
	public String getValue() {
		// Without a default, the result is "" even if mValue still holds older text.
		return mHasDefaultValue ? mValue : "";
	}

	@Override
	public void setValue(String newValue) {
		// Ignored while the flag is false, so setHasValue(true) must come before setValue.
		if (mHasDefaultValue)
			mValue = newValue;
	}

	@Override
	public boolean hasValue() {
		return mHasDefaultValue;
	}

	@Override
	public void setHasValue(boolean hasDefault) {
		// The flag is set first, or the setValue calls below would be ignored. Setting false keeps
		// mValue but hides it from getValue().
		mHasDefaultValue = hasDefault;
		if ( hasDefault ) {
			CMFAbstractDataType dataType = getDataType();
			// A predefined type overwrites any existing value with its default. Other types keep
			// their value, and only null becomes "".
			if ( dataType instanceof CMFAbstractPredefinedType ) {
				// set the default value of the data type
				setValue( ((CMFAbstractPredefinedType)dataType).getDefaultValue() );
			}
			else if ( mValue == null ) {
				// ensure that value is not null
				setValue( "" );
			}
		}
	}

	protected boolean canHaveDefaultValue() {
		return true;
	}


	@Override
	public eParamType getParameterType() {
		return eParamType.FunctionParameter;
	}
}
