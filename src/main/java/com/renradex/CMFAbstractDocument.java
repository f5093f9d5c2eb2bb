package com.renradex;

import java.io.File;
import java.util.HashMap;

/**
 * Abstract class of document data structures. It is responsible
 * to provide the methods to create nad manage the document data elements. 
 *
 */
public abstract class CMFAbstractDocument {

	/**
	 * DocumentUndefiend is the type CMFDocumentFactory reports for a file whose extension matches
	 * no known document.
	 */
	public enum eDocumentType { 
		DocumentUndefiend,
		DocumentServiceInterface,
		DocumentServiceComponent,
		DocumentServiceModel,
		DocumentApplication,
		DocumentStateMachine
	}
	
	/**
	 * Registry of open documents, shared by every instance and keyed by getFullPath() as it was at
	 * registration. If a document's full path changes after it is registered, unregistering and
	 * lookups by the new path no longer find the entry.
	 */
	static HashMap<String, CMFAbstractDocument> sDocumentResource = new HashMap<>();

/******************************************************************************
 * Public static functions 
 ******************************************************************************/
	
	/**
	 * Registers the given document as active document. Returns true if 
	 * successfully registered. Otherwise it returns false. 
	 * @param doc  The Document to register in the list of active documents. 
	 *             Cannot be null.
	 * @return  True if the document already not exist in the list and successfully
	 *          registered, or otherwise returns false.
	 */
	public static boolean registerDocument(CMFAbstractDocument doc) {
		boolean result = false;
		// A second document with the same full path is refused and the first registered instance
		// stays in the map.
		String key = doc.getFullPath();
		if ( sDocumentResource.containsKey( key ) == false ) {
			sDocumentResource.put( key, doc );
			result = true;
		}
		return result;
	}
	
	/**
	 * Tries to unregister the document. If document found, it is removed
	 * from the list of active documents. 
	 * @param doc  The Document to unregister in the list of active documents. 
	 *             Cannot be null.
	 */
	public static void unregisterDocument(CMFAbstractDocument doc) {
		// The key must be built exactly as in registerDocument, or the entry is not found and
		// stays registered.
		String key = doc.getFullPath();
		if ( sDocumentResource.containsKey( key ) ) {
			sDocumentResource.remove( key );
		}
	}
	
	/**
	 * Returns true if the document is registered, otherwise, it returns false.
	 * @param doc   The document to check. Cannot be null.
	 * @return  Returns true if the document is registered, otherwise, it returns false.
	 */
	public static boolean isRegistered(CMFAbstractDocument doc) {
		return sDocumentResource.containsKey( doc.getFullPath() );
	}
	
	/**
	 * Tries to get registered document by the given path. If document is currently
	 * open and is in the list of active documents, returns the instance of the document.
	 * Otherwise returns null.
	 * @param filePath   The full document file path of document to get.
	 * @return   Returns instance of document, determined by the given file path or
	 *           null, if document does not exist.
	 */
	public static CMFAbstractDocument getRegisteredDocument(String filePath) {
		// Exact string match, so filePath must have the same form as the getFullPath() used when
		// registering.
		return sDocumentResource.get(filePath);
	}

	/**
	 * Tries to get registered document by the given document file relative path and 
	 * workspace root path. If document is currently open and is in the list of active documents,
	 * returns the instance of the document. Otherwise returns null.
	 * @param workspaceRoot  This is the absolute path of workspace root directory.
	 * @param docRelativePath  This is the relative path to document file from root directory.
	 * @return  The registered document or null.
	 */
	public static CMFAbstractDocument getRegisteredDocument(String workspaceRoot, String docRelativePath) {
		// Either part empty gives null; a null argument throws NullPointerException from
		// isEmpty().
		if ( workspaceRoot.isEmpty() == false && docRelativePath.isEmpty() == false ) {
			// File joins the parts with the platform separator, e.g. root "/ws" and "a/b.siml"
			// give "/ws/a/b.siml". This is found only if getFullPath() produced the same string.
			return getRegisteredDocument( new File(workspaceRoot, docRelativePath).getAbsolutePath() );
		} else {
			return null;
		}
	}
	
	/**
	 * Opens document file at the given workspace root path and 
	 * relative path of document.  The parameter of relative path is assumed file 
	 * for opening or saving.
	 * @param workspaceRoot
	 * @param relativePath
	 */
	public void openDocument(String workspaceRoot, String relativePath) {
		
		// With a null or empty workspace root the relative path alone is the file path.
		String filePath = workspaceRoot;
		if( filePath != null && filePath.isEmpty() == false ) {
			// A separator is added only when missing: "/ws" plus "a.siml" gives "/ws/a.siml", and
			// "/ws/" is not doubled.
			if ( filePath.endsWith( File.separator ) == false ) {
				filePath += File.separator;
			}
			filePath += relativePath;
		} else {
			filePath = relativePath;
		}
		
		// The read result is ignored, and root and relative path are stored afterwards whether or
		// not reading succeeded. While the file is read, getWorkspaceRoot() and getRelativePath()
		// still return their previous values.
		openDocument( filePath );
		setWorkspaceRoot( workspaceRoot );
		setRelativePath( relativePath );
	}
	
	/**
	 * If the document was registered, then it will be unregistered 
	 * in list of active documents. 
	 */
	public void closeDocument() {
		// Only removes the registry entry; nothing is saved here.
		unregisterDocument(this);
	}
	
	/**
	 * Returns the name of document file.
	 * @return
	 */
	public String getFileName() {
		// The extension is expected without a leading dot, e.g. name "Device" and extension "siml"
		// give "Device.siml".
		return  getName() + "." + getDocumentDefaultExtension();
	}

/*********************************************************************************************
 * Public abstract functions 
 ********************************************************************************************/

	/**
	 * Returns the document full path plus file name, assume that it is new created one. 
	 * @return   String presentation of full new created document path.
	 */
	public abstract String getNewDocumentPath();
	
	/**
	 * Returns true if the document is a new one. Often it is used to 
	 * trigger save as document dialog.
	 * @return
	 */
	public abstract boolean isNewDocument();
	
	/**
	 * Recursively normalizes positions of child elements.
	 */
	public abstract void normalize();

	/**
	 * Returns the current path of document.
	 * @return
	 */
	public abstract String getPath();
	
	/**
	 * Returns the current name of document, which is the same as document file name. 
	 * @return
	 */
	public abstract String getName();
	
	/**
	 * Sets the name of model. Name cannot be empty and if name exceeds number of maximum 
	 * allowable characters, it will be trimmed. 
	 * @param name    The name to set.
	 */
	public abstract void setName(String name);
	
	/**
	 * Generates and returns unique ID. If documents have priorities, then ID is unique
	 * only in the range of document priority. In other case, if documents do not have 
	 * priorities, then ID is unique in entire project.
	 * @return
	 */
	public abstract int getUniqueId();
	
	/**
	 * Sets document as modified.
	 * @param mod  The status of document to set.
	 */
	public abstract void setModified(boolean mod);
	
	/**
	 * Returns true if document has been modified.
	 * @return
	 */
	public abstract boolean isModified();
	
	/**
	 * Returns true if the document was deprecated. It initially has value false, 
	 * but when is read, this attribute indicates the state of read version of document.
	 * Generally, if document is deprecated, then it is needed to save in new format 
	 * and update. 
	 * @return   Returns true if document was read as deprecated document. 
	 */
	public abstract boolean isDeprecated();
	
	/**
	 * Tries to open and read the document file at given file path. 
	 * It returns true if successfully was read, otherwise returns false.
	 * @param filePath   The full path to document file to open.
	 * @return   If successfully was read, then returns true, otherwise returns false;
	 */
	public abstract boolean openDocument(String filePath);

	/**
	 * Tries to save the document data elements into the file at given location.
	 * @param filePath   The full path to document file to save.
	 * @return   True is successfully written, otherwise returns false.
	 */
	public abstract boolean saveDocument(String filePath);
	
	/**
	 * Returns the version of document.
	 * @return   The version of document, as instance of class com.renradex.CMFVersion.
	 */
	public abstract CMFVersion getVersion();
	
	/**
	 * Returns the type of document.
	 * @return   The type of document.
	 */
	public abstract eDocumentType getDocumentType();

/**********************************************************************************************
 * Other abstract functions
 *********************************************************************************************/
	
	/**
	 * Notifies document that a data element of document has been created. 
	 * @param element   The created element. Cannot be null.
	 */
	public abstract void elementCreated(IMFElement element);
	
	/**
	 * Returns the root path of workspace.
	 * @return
	 */
	abstract public String getWorkspaceRoot();

	/**
	 * Sets the root path of workspace.
	 * @param workspaceRoot
	 */
	abstract public void setWorkspaceRoot(String workspaceRoot);
	
	/**
	 * Returns the relative location of document from the root path of workspace.
	 * @return
	 */
	abstract public String getRelativePath();

	/**
	 * Sets the relative path of document.
	 * @param relativePath
	 */
	abstract public void setRelativePath(String relativePath);

	/**
	 * Returns the full path of document, which is a composition of workspace root 
	 * and relative path.
	 * @return
	 */
	abstract public String getFullPath();
	
	/**
	 * Returns the default extension of current document.
	 * @return
	 */
	abstract public String getDocumentDefaultExtension();
		
	/**
	 * Function is called before closing document. Assumed the document is modified and changes should 
	 * be saved. Function constructs the full path and saves the document in the file.
	 */
	abstract public void closingDocument();
}
