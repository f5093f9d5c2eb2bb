/*
 * Models a structure data type whose content is a list of field elements. The list is read from
 * and written to a "FieldList" XML child, copied on clone, or rebuilt field by field for another
 * data document. Each path creates fields through the document and this structure as parent. The
 * structure registers itself as a data type with its document after a successful parse and after a
 * clone built here.
 */
package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * The structure element class. Overrides required methods.
 */
public class CMFDataTypeStructure extends CMFAbstractDataTypeElementContainer {

	/**
	 * Constructs and initializes specific structure element
	 * @param document Document where element is created
	 * @param setDefaults set the default values if 'true'
	 */
	public CMFDataTypeStructure(CMFAbstractDataDocument document, boolean setDefaults) {
		super(document);
		
		// With defaults the structure takes a generated name and a fresh document ID; without them
		// both stay unset until parsing fills them.
		if ( setDefaults ) {
			setName(CMFAbstractDataType.getGeneratedName(getDataType()));
			setId( mDocument.getUniqueId() );
		}
	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		CMFAbstractDataType result = (CMFAbstractDataType) super.clone( document );
		// A new structure is built only when the base clone returns null and the target is a data
		// document; otherwise the base result, possibly null, is returned.
		if ( result == null && document instanceof CMFAbstractDataDocument ) {
			result = new CMFDataTypeStructure((CMFAbstractDataDocument)document, true);
			// The cast selects the copy of structures, which takes the fields.
			((CMFDataTypeStructure)result).copy(this);
			//Add this data type in document
			((CMFAbstractDataDocument)document).registerDataType(result);
		}
		
		return result;
	}

	/**
	 * Copies the content of given source element.
	 * @param source Source of copy
	 */
	public void copy(CMFDataTypeStructure source) {
		super.copy((IMFElementContainer) source);
	}
	
	@Override
	public final eDataType getDataType() {
		return eDataType.DataTypeStructure;
	}

	@Override
	protected CMFAbstractParam newFieldElement() {
		return new CMFFieldElement(mDocument, this, true);
	}

	@Override
	public boolean parseElement(Node elemNode) {
		if ( super.parseElement(elemNode) ) {
			// Registration happens only when the base parse succeeds, but the result still comes
			// from isValid().
			mDocument.registerDataType(this);
		}
		return isValid();
	}

	@Override
	protected void parseChildNode(Node childNode, String nodeName) {
		if ( "FieldList".equalsIgnoreCase(nodeName) ) {
			NodeList fieldList = childNode.getChildNodes();
			for ( int j = 0; j < fieldList.getLength(); ++j ) {
				Node fieldNode = fieldList.item(j);
				// Whitespace, comment and other non-element children of FieldList are skipped, and
				// fields that fail to parse are not added.
				if (fieldNode != null && fieldNode.getNodeType() == Node.ELEMENT_NODE) {
					CMFFieldElement field = new CMFFieldElement(mDocument, this, false);
					if ( field.parseElement( fieldNode ) ) {
						field.setParent(this);
						mFieldList.add( field );
					}
				}
			}
		}
	}	

	@Override
	public Element createElement(Document doc) {
		Element result = super.createElement(doc);
		if (result == null)
			return null;
		
		// FieldList is appended even when no field produces an element, so an empty structure
		// still writes an empty list.
		Element fieldList = doc.createElement("FieldList");
		for( CMFAbstractParam field : mFieldList ) {
			Element elem = field.createElement(doc);
			if ( elem != null ) {
				fieldList.appendChild( elem );
			}
		}
		
		result.appendChild(fieldList);		
		return result;
	}

	@Override
	protected CMFAbstractDataTypeCustom makeCopyForTarget(
			CMFAbstractDataDocument docTarget) {
		CMFDataTypeStructure result = null;
		// A null target yields null; otherwise the copy gets a new ID from the target document
		// rather than this one.
		if ( docTarget != null ) {
			result = new CMFDataTypeStructure( docTarget, true );
			result.setName(getName());
			result.setDescription(getDescription());
			result.markDeprecated(isDeprecated(), getDeprecatedHint());
			ArrayList<?> localList = getElementList();
			for(int i = 0; i < localList.size(); ++i){
				CMFFieldElement localElem = (CMFFieldElement) localList.get(i);
				CMFFieldElement newElem = (CMFFieldElement) result.newFieldElement();
				newElem.setName(localElem.getName());
				newElem.setDescription(localElem.getDescription());
				newElem.markDeprecated(localElem.isDeprecated(), localElem.getDeprecatedHint());
				// The field's data type is carried over by name, so the target document resolves
				// it by that name.
				newElem.setDataType(localElem.getDataType().getName());
				newElem.setHasValue(localElem.hasValue());
				newElem.setValue(localElem.getValue());
				result.addElement(newElem);
			}
		}
		return result;
	}

	@Override
	public final boolean shouldBeGenerated() {
		return true;
	}

}
