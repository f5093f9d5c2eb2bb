package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Field Element class.
 */
public class CMFFieldElement extends CMFAbstractParam {

	/**
	 * Constructs and initializes specific field element
	 * @param document Document where element is created
	 * @param setDefaults set the default values if 'true'
	 */
	public CMFFieldElement(CMFAbstractDataDocument document,
			IMFElementContainer parent, boolean setDefaults) {
		super(document);
		
		mParent = parent;
		// Parsing passes false so the ID and name come from the XML.
		if ( setDefaults )
			setDefaults();

	}

	@Override
	public void copy(IMFElement source) {
		super.copy(source);
	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		IMFElement result = null;
		if ( document instanceof CMFAbstractDataDocument ) {
			// The clone has no parent; the caller must attach it.
			result = new CMFFieldElement((CMFAbstractDataDocument) document, null, true);		
			result.copy(this);
		}
		return result;
	}  
	
	@Override
	protected boolean checkNode(Node elemNode) {
		String nodeName = elemNode != null ? elemNode.getNodeName() : "";
		return "Field".equalsIgnoreCase(nodeName);
	}

	@Override
	protected Element createNode(Document doc) {
		// An invalid field returns null, and the structure's createElement then skips it.
		return (doc != null && isValid()) ? doc.createElement("Field") : null;
	}

	public boolean hasValue(){
		return true;
	}
	
	/**
	 * hasValue() is fixed to true, so this flag is ignored.
	 */
	public void setHasValue(boolean hasValue){
		// Do not change
	}

	/**
	 * Returns true if element can contain value.
	 * @return true, a field can have a default value.
	 */
	protected boolean canHaveDefaultValue() {
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is by ID only, so any two fields with ID 0 compare equal.
		return obj instanceof CMFFieldElement ?
				((CMFFieldElement)obj).getId() == mElemId :
					false;
	}
	
	
	@Override
	public eParamType getParameterType() {
		return eParamType.StructureField;
	}

}
