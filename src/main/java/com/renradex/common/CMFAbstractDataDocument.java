package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.CMFLogger;
import com.renradex.CMFUtilities;
import com.renradex.CMFVersion;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.util.CMFFile;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class of the data documents. It holds the data type, attribute, method, constant and
 * include lists, hands out the unique element IDs, and opens and saves the document as XML.
 */
public abstract class CMFAbstractDataDocument extends CMFAbstractDocument {

/******************************************************************************
 * Definitional Constants, Types and Variables
 ******************************************************************************/

	private static final CMFLogger		sLog				= new CMFLogger(CMFAbstractDataDocument.class);
	private static final CMFVersion		sSupportedVersion	= new CMFVersion(1, 0, 0);

	/** The path of the document file, empty while the document is new. */
	protected String						mDocumentFile;
	/** The absolute path of the workspace root, never null. */
	protected String						mWorkspaceRoot;
	/** The path of the document relative to the workspace root, never null. */
	protected String						mRelativePath;
	/** The flag of modified document. */
	protected boolean						mIsModified;
	/** The overview of document, created by initDocData(). */
	protected CMFAbstractDocumentOverview	mDocOverview;
	/** The list of data types, predefined types first. */
	protected CMFDataTypeList				mDataTypeList;
	/** The list of attributes, created by initDocData(). */
	protected CMFAttributeList				mAttributeList;
	/** The list of methods, created by initDocData(). */
	protected CMFAbstractMethodList			mMethodList;
	/** The list of constants. */
	protected CMFConstantList				mConstantList;
	/** The list of includes. */
	protected CMFIncludeList				mIncludeList;
	/** The version of document. */
	protected CMFVersion					mVersion;

	/** The name of document, which is the file name without extension. */
	private String							mName;
	/** The last given unique ID, the next one is greater. */
	private int								mUniqueId;

/******************************************************************************
 * Constructors
 ******************************************************************************/

	/**
	 * Creates the document without paths.
	 */
	public CMFAbstractDataDocument() {
		this(null, null);
	}

	/**
	 * Creates the document with the lists, which do not depend on the kind of document.
	 * The subclass calls initDocData() and initDocument() when its own members are set.
	 * @param pathFolder	The absolute path of workspace root. Can be null.
	 * @param pathFile		The path of document file relative to the root. Can be null or empty.
	 */
	public CMFAbstractDataDocument(String pathFolder, String pathFile) {
		mWorkspaceRoot	= pathFolder != null ? pathFolder : "";
		mRelativePath	= pathFile != null ? pathFile : "";
		mDocumentFile	= mRelativePath;
		mIsModified		= false;
		mName			= "";
		mUniqueId		= 0;
		mDocOverview	= null;
		mAttributeList	= null;
		mMethodList		= null;
		mDataTypeList	= new CMFDataTypeList(this);
		mConstantList	= new CMFConstantList(this);
		mIncludeList	= new CMFIncludeList(this);
		mVersion		= initVersion();
	}

/******************************************************************************
 * Initialization hooks
 ******************************************************************************/

	/**
	 * Creates the overview, the attribute list and the method list.
	 */
	protected void initDocData() {
		mDocOverview	= initDocumentOverview();
		mAttributeList	= initAttributeList();
		mMethodList		= initMethodList();
	}

	/**
	 * Opens the document file, or names the new document if no file is given.
	 * @param pathFolder	The absolute path of workspace root. Can be null or empty.
	 * @param pathFile		The relative path of document file. Can be null or empty.
	 */
	protected void initDocument(String pathFolder, String pathFile) {
		if ( pathFile == null || pathFile.isEmpty() ) {
			setName( getNewFileName() );
		} else {
			// A document, which fails to open, keeps an invalid overview.
			openDocument( pathFolder == null || pathFolder.isEmpty() ? pathFile : new File(pathFolder, pathFile).getPath() );
		}
	}

	/**
	 * Returns new attribute list of the document.
	 */
	protected CMFAttributeList initAttributeList() {
		return new CMFAttributeList(this);
	}

	/**
	 * Returns new version of the document.
	 */
	protected CMFVersion initVersion() {
		return new CMFVersion(getSupportedVersion());
	}

	/**
	 * Returns new method list of the document.
	 */
	protected abstract CMFAbstractMethodList initMethodList();

	/**
	 * Returns new overview of the document.
	 */
	protected abstract CMFAbstractDocumentOverview initDocumentOverview();

	/**
	 * Returns the name of a new document.
	 */
	protected abstract String getNewFileName();

	/**
	 * Creates the root node of the document.
	 * @param doc	The XML document to create the node.
	 * @return	The root node.
	 */
	protected abstract Element createRootNode(Document doc);

	/**
	 * Returns true if the node is the root node of this kind of document.
	 * @param rootNode	The node to check.
	 * @return	True if the node is a valid root node.
	 */
	public abstract boolean isValidDocumentNode(Node rootNode);

/******************************************************************************
 * Parsing and creating XML
 ******************************************************************************/

	/**
	 * Resets the ID counter, replaces the data type list and clears the other lists.
	 */
	protected void cleanDocument() {
		mUniqueId		= 0;
		mDataTypeList	= new CMFDataTypeList(this);
		if ( mAttributeList != null )
			mAttributeList.clear();
		if ( mMethodList != null )
			mMethodList.clear();
		mConstantList.clear();
		mIncludeList.clear();
	}

	/**
	 * Parses a child node of the document root.
	 * @param childNode	The child node to parse.
	 */
	protected void parseChildNode(Node childNode) {
		if ( childNode == null || childNode.getNodeType() != Node.ELEMENT_NODE )
			return;

		String nodeName = childNode.getNodeName();
		if ( "Overview".equalsIgnoreCase(nodeName) && getDocumentOverview() != null ) {
			getDocumentOverview().parseElement(childNode);
		} else if ( "DataTypeList".equalsIgnoreCase(nodeName) ) {
			mDataTypeList.parseElement(childNode);
		} else if ( "AttributeList".equalsIgnoreCase(nodeName) && mAttributeList != null ) {
			mAttributeList.parseElement(childNode);
		} else if ( "MethodList".equalsIgnoreCase(nodeName) && getMethodList() != null ) {
			getMethodList().parseElement(childNode);
		} else if ( "ConstantList".equalsIgnoreCase(nodeName) ) {
			mConstantList.parseElement(childNode);
		} else if ( "IncludeList".equalsIgnoreCase(nodeName) ) {
			mIncludeList.parseElement(childNode);
		}
	}

	/**
	 * Appends the nodes of the document to the root node, types before their users.
	 * @param doc		The XML document to create nodes.
	 * @param rootNode	The root node.
	 */
	protected void appendChildNodes(Document doc, Node rootNode) {
		appendNode(rootNode, getDocumentOverview() != null ? getDocumentOverview().createElement(doc) : null);
		appendNode(rootNode, mDataTypeList.createElement(doc));
		appendNode(rootNode, mAttributeList != null ? mAttributeList.createElement(doc) : null);
		appendNode(rootNode, getMethodList() != null ? getMethodList().createElement(doc) : null);
		appendNode(rootNode, mConstantList.createElement(doc));
		appendNode(rootNode, mIncludeList.createElement(doc));
	}

	private static void appendNode(Node parent, Element child) {
		if ( child != null )
			parent.appendChild(child);
	}

/******************************************************************************
 * Public methods
 ******************************************************************************/

	/**
	 * Returns the version of document format, which the document reads and writes.
	 */
	public CMFVersion getSupportedVersion() {
		return sSupportedVersion;
	}

	/**
	 * Returns the name of interface, which is the name in the overview.
	 */
	public String getInterfaceName() {
		return getDocumentOverview() != null ? getDocumentOverview().getName() : "";
	}

	/**
	 * Returns the overview of document. Can be null.
	 */
	public CMFAbstractDocumentOverview getDocumentOverview() {
		return mDocOverview;
	}

	/**
	 * Returns the list of methods. Can be null.
	 */
	public CMFAbstractMethodList getMethodList() {
		return mMethodList;
	}

	/**
	 * Returns the list of attributes. Can be null.
	 */
	public CMFAttributeList getAttributeList() {
		return mAttributeList;
	}

	/**
	 * Returns the list of constants.
	 */
	public CMFConstantList getConstantList() {
		return mConstantList;
	}

	/**
	 * Returns the list of includes.
	 */
	public CMFIncludeList getIncludeList() {
		return mIncludeList;
	}

	/**
	 * Returns the list of data types, predefined and custom.
	 */
	public CMFDataTypeList getDataTypeList() {
		return mDataTypeList;
	}

	/**
	 * Returns the list of custom data types.
	 */
	public ArrayList<CMFAbstractDataTypeCustom> getCustomTypeList() {
		return mDataTypeList.getCustomTypeList();
	}

	/**
	 * Returns the data types of the given kind, or null if there are none.
	 * @param whichType	The kind of data type.
	 */
	public ArrayList<CMFAbstractDataType> getTypeList(CMFAbstractDataType.eDataType whichType) {
		return mDataTypeList.getTypeList(whichType);
	}

	/**
	 * Returns the data type by name, predefined types first. An imported type is named as
	 * "Namespace::Name".
	 * @param typeName	The name of data type.
	 * @return	The data type or null if not found.
	 */
	public CMFAbstractDataType findDataType(String typeName) {
		IMFElement result = mDataTypeList.getElement(typeName);
		return result instanceof CMFAbstractDataType ? (CMFAbstractDataType)result : null;
	}

	/**
	 * Returns the data type by ID.
	 * @param typeId	The ID of data type.
	 * @return	The data type or null if not found.
	 */
	public CMFAbstractDataType findDataType(int typeId) {
		IMFElement result = mDataTypeList.getElement(typeId);
		return result instanceof CMFAbstractDataType ? (CMFAbstractDataType)result : null;
	}

	/**
	 * Returns the data type by name, the same as findDataType(String).
	 * @param typeName	The name of data type.
	 */
	public CMFAbstractDataType getDataType(String typeName) {
		return findDataType(typeName);
	}

	/**
	 * Adds the custom data type to the list of data types, once. A type with ID 0 is ignored.
	 * @param dataType	The data type to add.
	 */
	public void registerDataType(CMFAbstractDataType dataType) {
		if ( dataType != null && dataType.getId() != IMFConstants.sInvalidElementId )
			mDataTypeList.addElement(dataType);
	}

	/**
	 * Removes the custom data type from the list of data types. A type with ID 0 is ignored.
	 * @param dataType	The data type to remove.
	 */
	public void unregisterDataType(CMFAbstractDataType dataType) {
		if ( dataType != null && dataType.getId() != IMFConstants.sInvalidElementId )
			mDataTypeList.removeElement(dataType.getId());
	}

	/**
	 * Returns the includes of document and the includes of imported types, without duplicates.
	 * @param variant	The target language of imported types.
	 * @return	The list of includes, never null.
	 */
	public ArrayList<CMFIncludeElement> getUsedIncludes(CMFAbstractDataType.eVariant variant) {
		ArrayList<CMFIncludeElement> result = new ArrayList<>();
		for ( CMFIncludeElement include : mIncludeList ) {
			if ( result.contains(include) == false )
				result.add(include);
		}

		for ( CMFAbstractDataTypeCustom dataType : getCustomTypeList() ) {
			if ( dataType instanceof CMFDataTypeImported ) {
				String location = dataType.variantImport(variant);
				location = location.isEmpty() ? ((CMFDataTypeImported)dataType).getInclude() : location;
				CMFIncludeElement include = new CMFIncludeElement(this, false);
				include.setName(location);
				if ( location.isEmpty() == false && result.contains(include) == false )
					result.add(include);
			}
		}

		return result;
	}

/******************************************************************************
 * CMFAbstractDocument implementation
 ******************************************************************************/

	@Override
	public boolean isNewDocument() {
		return mDocumentFile.isEmpty();
	}

	@Override
	public void normalize() {
		mDataTypeList.normalize();
		if ( mAttributeList != null )
			mAttributeList.normalize();
		if ( getMethodList() != null )
			getMethodList().normalize();
		mConstantList.normalize();
	}

	@Override
	public String getPath() {
		return mDocumentFile;
	}

	@Override
	public String getName() {
		return mName;
	}

	@Override
	public void setName(String name) {
		mName = name;
	}

	@Override
	public int getUniqueId() {
		return ++ mUniqueId;
	}

	@Override
	public void setModified(boolean mod) {
		mIsModified = mod;
	}

	@Override
	public boolean isModified() {
		return mIsModified;
	}

	@Override
	public CMFVersion getVersion() {
		return mVersion;
	}

	@Override
	public void elementCreated(IMFElement element) {
		// The counter passes every ID read, so new elements never take a used ID.
		if ( element != null && element.getId() > mUniqueId )
			mUniqueId = element.getId();
	}

	@Override
	public String getWorkspaceRoot() {
		return mWorkspaceRoot;
	}

	@Override
	public void setWorkspaceRoot(String workspaceRoot) {
		mWorkspaceRoot = workspaceRoot != null ? workspaceRoot : "";
	}

	@Override
	public String getRelativePath() {
		return mRelativePath;
	}

	@Override
	public void setRelativePath(String relativePath) {
		mRelativePath = relativePath != null ? relativePath : "";
	}

	@Override
	public String getFullPath() {
		return (mWorkspaceRoot.isEmpty() ? new File(mRelativePath) : new File(mWorkspaceRoot, mRelativePath)).getAbsolutePath();
	}

	@Override
	public void closingDocument() {
		saveDocument( getFullPath() );
	}

	@Override
	public boolean openDocument(String filePath) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = dbf.newDocumentBuilder().parse(new File(filePath));

			Element root = doc.getDocumentElement();
			String format = root != null ? root.getAttribute("FormatVesion") : "";
			if ( isValidDocumentNode(root) == false || format.isEmpty() || getSupportedVersion().isCompatible(new CMFVersion(format)) == false ) {
				sLog.err("The file " + filePath + " is not a supported document");
				return false;
			}

			cleanDocument();
			NodeList nodeList = root.getChildNodes();
			for ( int i = 0; i < nodeList.getLength(); ++ i ) {
				parseChildNode(nodeList.item(i));
			}
			normalize();

			String fileName = CMFUtilities.extractFileName(filePath);
			int dotPos = fileName.lastIndexOf(IMFConstants.DOT);
			setName(dotPos > 0 ? fileName.substring(0, dotPos) : fileName);
			mDocumentFile	= filePath;
			mIsModified		= false;
			return true;
		} catch (Exception e) {
			sLog.err("Failed to read document " + filePath, e);
			return false;
		}
	}

	@Override
	public boolean saveDocument(String filePath) {
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.newDocument();
			Element root = createRootNode(doc);
			root.setAttribute("FormatVesion", getSupportedVersion().toString());
			doc.appendChild(root);
			appendChildNodes(doc, root);

			CMFFile.createFileDirectory(new File(filePath).getAbsolutePath());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(new File(filePath)));

			mIsModified = false;
			return true;
		} catch (Exception e) {
			sLog.err("Failed to save document " + filePath, e);
			return false;
		}
	}
}
