/*
 * Builds the list of predefined data types by reading an XML resource once, at construction. The
 * resource is loaded through the context class loader and parsed with external entities turned
 * off. Only a root named "PredefinedTypes" is read, and only if its "FormatVesion" attribute is
 * compatible with the supported format version. Each child of that root goes to the inherited
 * parseElement. The writing overrides create nothing, so the list is never written back.
 */
package com.renradex.common;

import com.renradex.CMFLogger;
import com.renradex.CMFVersion;
import com.renradex.IMFElementContainer;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Data types predefined by framework.
 */
public class CMFPredefinedTypeList extends CMFAbstractDataContainer<CMFAbstractPredefinedType> {
	private static final long serialVersionUID = -5820014432429351942L;
	
	/**
	 * Format version that the resource's root attribute must be compatible with.
	 */
	private static final CMFVersion 				sPredefinedVersion 	= new CMFVersion(1, 0, 0);
	private static final CMFLogger 					sLog 				= new CMFLogger( CMFPredefinedTypeList.class.getName() );

	/**
	 * Initializes the list of predefined data types.
	 */
	public CMFPredefinedTypeList(String resourceFile) {
		initialize(resourceFile);
	}

	@Override
	public void copy(IMFElementContainer source) {
	}

	/**
	 * Returns this same instance instead of a copy, so every document that clones the list shares
	 * one object.
	 */
	public CMFPredefinedTypeList clone(CMFAbstractDataDocument document) {
		return this;
	}

	/**
	 * Initializes the list of data types from resource file if the container is empty.
	 * @param resourceFile Resource file that contains descriptions of predefined data types.
	 */
	private void initialize(String resourceFile)
	{
		// A container that already holds elements is left as it is, so calling this again does not
		// add duplicates.
		if ( isEmpty() )
		{
			// The resource stream is closed whether the parse succeeds or fails.
			try ( InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceFile) ) {

				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// These two features stop the parser from fetching external entity content while
				// it reads the resource.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(stream);

				NodeList rootList = doc.getChildNodes();
				for (int i = 0; i < rootList.getLength(); i++)
				{
					Node rootNode = rootList.item( i );
					if ("PredefinedTypes".equalsIgnoreCase(rootNode.getNodeName()))
					{
						// The attribute is looked up under this exact name; if it is absent, the
						// version is null and the whole root is skipped.
						Node version = rootNode.hasAttributes() ? rootNode.getAttributes().getNamedItem("FormatVesion") : null;
						CMFVersion syntaxVersion = version != null ? new CMFVersion(version.getNodeValue()) : null;
						if ( syntaxVersion != null && sPredefinedVersion.isCompatible( syntaxVersion ) )
						{
							NodeList nodeList = rootNode.getChildNodes();
							for (int j = 0; j < nodeList.getLength(); j++) {
								// Parsing stops at the first child for which parseElement returns
								// true, and the children after it are not read.
								if (parseElement( nodeList.item( j ) ) )
									break;
							}
						}
					}
				}

			} catch (ParserConfigurationException | SAXException | IOException | DOMException e) {
				// The error is logged and not rethrown, so the constructor still succeeds, leaving
				// the list empty or only partly filled.
				sLog.err("Faild to parse predefined resource data/datatype.xml", e);
			}
			
		}
	}

	@Override
	protected CMFAbstractPredefinedType newElement(Node elemNode) {
		CMFAbstractPredefinedType result = null;
		// Text, comment and whitespace nodes yield null and create no type.
		if ( elemNode == null || elemNode.getNodeType() != Node.ELEMENT_NODE )
			return result;
			
		Node typeNode	= elemNode.getAttributes().getNamedItem("Type");
		String typeName = typeNode != null ? typeNode.getNodeValue() : null;
		CMFAbstractDataType.eDataType dataType = CMFAbstractDataType.getDataTypeValue( typeName );
		switch (dataType) 
		{
		case DataTypePrimitive:
			result = new CMFDataTypePrimitive();
			break;
		case DataTypeBasic:
			result = new CMFDataTypeBasic();
			break;
		case DataTypeContainer:
			result = new CMFDataTypeContainer();
			break;
		// Any kind other than these three leaves the result null.
		default:
			break;
		}
		
		return result;
	}

	@Override
	public CMFAbstractPredefinedType newElement(boolean setDefaults) {
		// Blank predefined types cannot be created on demand; they come only from the resource.
		return null;
	}

	@Override
	protected boolean isValidNode(Node elemNode) {
		// The node name is matched ignoring case, so "datatypelist" is also accepted.
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "DataTypeList".equalsIgnoreCase( elemNode.getNodeName() ) )
			return true;
		
		return false;
	}

	@Override
	protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes) {
		return true;
	}

	@Override
	protected void addNewChildElement(CMFAbstractPredefinedType child) {
		add( child );
	}
	
	@Override
	protected Element createElementNode(Document doc) { return null; }

	@Override
	protected void createElementAttributes(Element elemNode, Document doc) {}

	@Override
	protected void createElementData(Element elemNode, Document doc) {}
}
