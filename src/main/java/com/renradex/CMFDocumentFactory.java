package com.renradex;

import com.renradex.CMFAbstractDocument.eDocumentType;
import com.renradex.comp.CMFServiceComponentDocument;
import com.renradex.si.CMFServiceInterfaceDocument;

/**
 * Class determines the document type from the given file and creates
 * the instance of document using factory model. 
 */
public class CMFDocumentFactory {

//////////////////////////////////////////////////////////////////////////
// Document factory operation methods 
//////////////////////////////////////////////////////////////////////////
	
	/**
	 * Tries to get document type from the file name.
	 * @param docFileName   The full or relative file name of document.
	 * @return   Retrieved document type.
	 */
	public static eDocumentType docTypeFromFileName(String docFileName) {
		// Case-insensitive; a missing or unknown extension gives DocumentUndefiend.
		String ext = CMFUtilities.extractExtension(docFileName);
		if ( CMFServiceInterfaceDocument.getDefaultExtension().equalsIgnoreCase(ext) ) {
			return eDocumentType.DocumentServiceInterface;
		} else if ( CMFServiceComponentDocument.getDefaultExtension().equalsIgnoreCase(ext) ) {
			return eDocumentType.DocumentServiceComponent;
		}
		return eDocumentType.DocumentUndefiend;
	}
	
	/**
	 * Returns the document file extension determined by document type.
	 * @param docType    The document type for which get the extension.
	 * @return  Returns the document file extension.
	 */
	public static String docFileExtensionFromType(eDocumentType docType) {
		// A null docType throws NullPointerException from the switch; unknown types give "".
		switch (docType) {
		case DocumentServiceInterface:
			return  "siml";
		case DocumentServiceComponent:
			return "scml";
		default:
			return "";
		}
	}
	
	/**
	 * Tries to create a document matching to the given file.
	 * @param docFileName    The full file name of document.
	 * @return  Returns the instance of produced document. If cannot be created, then null is returned.
	 */
	public static CMFAbstractDocument createDocument(String docFileName) {
		// The document is constructed with a null workspace root.
		return createDocument(null, docFileName);
	}
	
	/**
	 * Tries to create document type matching to the given file.
	 * @param workspaceRoot   The absolute path of workspace root.
	 * @param docRelPath      The relative path of document.
	 * @return     If File cannot be constructed, then it returns null. Otherwise returns the instance of
	 *             newly created document.
	 */
	public static CMFAbstractDocument createDocument(String workspaceRoot, String docRelPath) {
		// The type is decided only by the extension of the relative path.
		eDocumentType docType = docTypeFromFileName(docRelPath);
		return createDocument( docType, workspaceRoot, docRelPath );
	}

	/**
	 * Tries to create document type of the given document type
	 * @param docType   The Document type to create.
	 * @param workspaceRoot  The root location of workspace
	 * @param docRelPath     The relative path of document
	 * @return  If if cannot be created then returns null, otherwise returns the instance of
	 *          newly created document.
	 */
	public static CMFAbstractDocument createDocument(eDocumentType docType, String workspaceRoot, String docRelPath) {
		// Only these two types are constructed; every other type yields null, which callers must
		// check.
		switch (docType) {
		case DocumentServiceInterface:
			return new CMFServiceInterfaceDocument(workspaceRoot, docRelPath);
		case DocumentServiceComponent:
			return new CMFServiceComponentDocument(workspaceRoot, docRelPath);
		default:
			return null;
		}
	}
}
