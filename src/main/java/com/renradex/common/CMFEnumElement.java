package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Enumeration entry version of Parameter Element class. Overrides required methods and changes implementing other methods.
 */
public class CMFEnumElement extends CMFAbstractParam {

	/**
	 * Constructs and initializes specific EnumEntry element
	 * @param document Document where element is created
	 * @param setDefaults Set the default values if 'true'
	 */
	public CMFEnumElement(CMFAbstractDataDocument document,
			IMFElementContainer parent, boolean setDefaults) {
		super(document);
		
		// The parent is stored before setDefaults runs.
		mParent = parent;
		if ( setDefaults )
			setDefaults();
		
		// Reset after setDefaults, so an enum entry never keeps a data type or value it may have
		// assigned.
		mDataType = null;
		mValue = "";
	}

	/*********************************************************************************
	 * Public functions
	 ********************************************************************************/
	@Override
	public void setDataType(CMFAbstractDataType newType) {
		// ensure that EnumEntry always does not have data type.
		mDataType = null;
	}


	public void copy(IMFElement source) {
		// Copying from itself or from a non-enum element does nothing.
		if ( source instanceof CMFEnumElement && source != this ) {
			CMFEnumElement src = (CMFEnumElement) source;
			super.copy(src);
			// A source data type is cloned into this document instead of being shared.
			mDataType = src.mDataType != null ? (CMFAbstractDataType) src.mDataType.clone(mDocument) : null;
			mValue = src.mValue;
		}
		
	}

	
	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		IMFElement result = null;
		if ( document instanceof CMFAbstractDataDocument ) {
			// The clone has no parent; the caller must attach it.
			result = new CMFEnumElement((CMFAbstractDataDocument) document, null, true);
			result.copy(this);
		}
		
		return result;
	}

	
	@Override
	public boolean isValid() {
		// Only a non-zero ID and a non-empty name are checked; the value is not.
		if ( mElemId == IMFConstants.sInvalidElementId || mName.isEmpty())
			return false;
		return true;
	}

	@Override
	public boolean parseElement(Node elemNode) {
		if (!super.parseElement(elemNode))
			return false;
		return isValid();
	}

	@Override
	public Element createElement(Document doc) {
		return super.createElement(doc);
	}


	@Override
	public final eParamType getParameterType() {
		return eParamType.EnumerationField;
	}

	@Override
	public boolean hasValue() {
		// Reports a value even though canHaveDefaultValue() is false, and setHasValue cannot
		// change this.
		return true;
	}

	@Override
	public void setHasValue(boolean hasDefault) {
		// enum values always have value
	}

	/*********************************************************************************
	 * Protected functions
	 ********************************************************************************/
	@Override
	protected boolean checkNode(Node elemNode) {
		// A null node is compared as "" and rejected. Names match case-insensitively.
		String nodeName = elemNode != null ? elemNode.getNodeName() : "";
		return "EnumEntry".equalsIgnoreCase(nodeName);
	}

	@Override
	protected Element createNode(Document doc) {
		// An invalid entry writes no node and returns null.
		return (doc != null && isValid()) ? doc.createElement("EnumEntry") : null;
	}

	/**
	 * Returns true if enumeration element can have a value.
	 * @return false enumeration element cannot have value.
	 */
	protected boolean canHaveDefaultValue() {
		return false;
	}
}
