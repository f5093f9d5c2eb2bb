package com.renradex.common;

import com.renradex.IMFConstants;
import com.renradex.IMFElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Abstract custom data type (user defined data types).
 */
public abstract class CMFAbstractDataTypeCustom extends CMFAbstractDataType {
	
	/**
	 * Deprecation state. The hint is exposed only while the flag is set.
	 */
	protected boolean	mIsDeprecated;
	protected String	mDeprecateHint;
	
	/**
	 * Constructor: Used by derived objects
	 * @param document - Parent document, document that created this object.
	 */
	public CMFAbstractDataTypeCustom( CMFAbstractDataDocument document ) {
		super( document );
		
		mIsDeprecated	= false;
		mDeprecateHint	= "";
	}
	
	/**
	 * Used internally. 
	 * During parsing XML file, when parses attributes, descriptions, etc, and detects a child node, 
	 * calls to this method to give derived classes a chance parses own information.
	 * 
	 * @param childNode - the instance of the child node
	 * @param nodeName	- name of the node
	 */
	protected abstract void parseChildNode( Node childNode, String nodeName );
	
	/**
	 * Creates a copy of itself for target document
	 * @param targetDoc - document, the owner of created object.
	 * @return instance of the object copied to target document
	 */
	protected abstract CMFAbstractDataTypeCustom makeCopyForTarget( CMFAbstractDataDocument targetDoc );

	@Override
	public void copy( IMFElement source ) {
		super.copy( source );
		// A non-deprecated source reports an empty hint, and markDeprecated then keeps this
		// object's existing hint.
		markDeprecated( source.isDeprecated( ), source.getDeprecatedHint( ) );
	}

	/**
	 * Returns <b>true</b> if custom data type is valid.
	 */	
	@Override
	public boolean isValid( ) {
		// Requires an ID other than 0 and a non-empty name.
		return ( mElemId != IMFConstants.sInvalidElementId && !mName.isEmpty( ) );
	}

	/**
	 * Used internally. Parses XML node data type attributes.
	 * @param elemNode - XML node that contains data type attributes.
	 * @return	True if successful.
	 */
	protected boolean parseElementAttributes( Node elemNode ) {
		Node attrName = elemNode.getAttributes( ).getNamedItem( "Name" );
		Node attrId = elemNode.getAttributes( ).getNamedItem( "ID" );
		// This attribute spelling must match the one written in createElement, or the flag is lost
		// on reload.
		Node attrDeprecate = elemNode.getAttributes( ).getNamedItem( "isDepcrecated" );
		// Name and ID are required. The deprecation attribute is optional and defaults to false.
		if ( attrId == null || attrName == null )
			return false;
		
		mName = attrName.getNodeValue( );
		// A non-numeric ID throws NumberFormatException. Boolean.valueOf gives true only for
		// "true" in any letter case.
		mElemId = Integer.parseInt( attrId.getNodeValue( ) );
		mIsDeprecated = ( attrDeprecate != null ? Boolean.valueOf( attrDeprecate.getNodeValue( ) ) : false );
		return true;
	}

	/**
	 * Used internally. Parse XML node data type parameter.
	 * @param elemNode - XML Node to parse.
	 * @return	True if successful.
	 */
	@Override
	public boolean parseElement( Node elemNode ) {
		// Everything is cleared and unregistered first, so a failed parse leaves the object with
		// ID 0 and invalid.
		invalidate( );
		// The node's Type attribute must name the same kind as this subclass.
		if ( CMFAbstractDataType.getDataTypeAttribute( elemNode ) != getDataType( ) )
			return false;

		if ( !parseElementAttributes( elemNode ) )
			return false;

		// The document is notified after ID and name are set, before child nodes are read.
		mDocument.elementCreated( this );

		NodeList nodeList = elemNode.getChildNodes( );
		for ( int i = 0; i < nodeList.getLength( ); ++i ) {
			Node node = nodeList.item( i );
			// Text, comment and other non-element children are skipped.
			if ( node == null || node.getNodeType( ) != Node.ELEMENT_NODE )
				continue;

			String nodeName = node.getNodeName( );
			if ( "Description".equalsIgnoreCase( nodeName ) ) {
				setDescription( node.getTextContent( ) );
			} else if ( "DeprecateHint".equalsIgnoreCase( nodeName ) ) {
				setDeprecatedHint( node.getTextContent( ) );
			} else {
				// Every other child element is handed to the subclass.
				parseChildNode( node, nodeName );
			}
		}

		return true;
	}

	/**
	 * Used internally. Creates XML Element information for custom data type.
	 * @param doc - XML Document owner of created XML Element.
	 * @param element - XML Element where to write information.
	 * @return	True if successful.
	 */
	protected boolean createElementAttributes( Document doc, Element element ) {
		// These attribute names mirror those read by parseElementAttributes and
		// getDataTypeAttribute.
		element.setAttribute( "Type", CMFAbstractDataType.getDataTypeString( getDataType( ) ) );
		element.setAttribute( "ID", String.valueOf( mElemId ) );
		element.setAttribute( "Name", mName );
		
		return true;
	}

	/**
	 * Used internally. Creates XML Element information for custom data type.
	 * @param doc - XML Document owner of created XML Element.
	 * @return	Created XML Element that contains information.
	 */
	@Override
	public Element createElement( Document doc ) {
		// Invalid objects, with ID 0 or an empty name, produce no element.
		if ( !isValid( ) )
			return null;

		Element result = doc.createElement( "DataType" );
		if ( result == null ) return null;
		
		if ( !createElementAttributes( doc, result ) )
			return null;
		
		// The flag and hint are written only when deprecated, and the description only when
		// non-empty.
		if ( mIsDeprecated ) {
			result.setAttribute( "isDepcrecated", String.valueOf( mIsDeprecated ) );
			Element elemDeprecated = doc.createElement( "DeprecateHint" );
			elemDeprecated.setTextContent( mDeprecateHint != null ? mDeprecateHint : "" );
			result.appendChild( elemDeprecated );
		}
		
		if ( mDescription != null && !mDescription.isEmpty( ) ) {
			Element elemDescription = doc.createElement( "Description" );
			elemDescription.setTextContent( mDescription );
			result.appendChild( elemDescription );
		}
		
		return result;
	}
	
	/////////////////////////////////////////////////////////////////////////
	
	
	@Override
	public void variantAdd( eVariant variant, CMFVariant output ) {
		// Nothing to do
	}

	@Override
	public void variantRemove( eVariant variant ) {
		// Nothing to do
	}

	@Override
	public String variantOutput( eVariant variant ) {
		// Custom types print as their own name for every variant.
		return variantName( variant );
	}

	@Override
	public String variantImport( eVariant variant ) {
		return "";
	}

	@Override
	public String variantName( eVariant variant ) {
		return getName( );
	}

	@Override
	public boolean isDeprecated( ) {
		return mIsDeprecated;
	}

	@Override
	public void markDeprecated( boolean isDeprecated, String hint ) {
		mIsDeprecated = isDeprecated;
		// Clearing the flag, or passing a null hint, keeps the previous hint.
		if ( mIsDeprecated && hint != null )
			mDeprecateHint = hint;
	}

	@Override
	public String getDeprecatedHint( ) {
		return ( mIsDeprecated ? mDeprecateHint : "" );
	}

	@Override
	public void setDeprecatedHint( String deprecated ) {
		mDeprecateHint = deprecated;
	}

	@Override
	public void normalize( ) {
		// Nothing to do
	}

	@Override
	public final boolean isPredefined( ) {
		return false;
	}

	@Override
	public final boolean isCustom( ) {
		return true;
	}

}
