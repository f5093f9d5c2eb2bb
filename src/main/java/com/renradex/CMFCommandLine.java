package com.renradex;

import com.renradex.common.CMFAbstractDataDocument;

/**
 * Parsed command-line options. The strings default to "" and the has* checks call isEmpty(), so
 * assigning null to them makes those checks throw.
 */
public class CMFCommandLine {

	/**
	 * Supported abstract data document. 
	 */
	public CMFAbstractDataDocument mDocument = null;
	/**
	 * Type of code generator
	 */
	public CMFCommand.eCodeGenerator mCodeGenerator    = CMFCommand.eCodeGenerator.GeneratorUndefined;
	/**
	 * The absolute path of project root of document.
	 */
	public String    mProjectRoot       = "";
	/**
	 * The relative path of document file from project root.
	 */
	public String    mDocumentFile      = "";
	/**
	 * The relative path of target output folder.
	 */
	public String    mTargetFolder      = "";
	/**
	 * The keyword how the parser should treat the exporting models or elements.
	 */
	public String    mLibraryExport     = "";
	/**
	 * Defines whether the code generator should output the progress.
	 */
	public boolean   mOutputVerbose     = false;
	
	/**
	 * Sets the current folder as project root and "./" as target folder.
	 */
	public void setupDefaults() {
		// Overwrites any root and target folder already set.
		mProjectRoot = CMFUtilities.getCurrentFolder();
		mTargetFolder = "./";
	}
	
	/**
	 * Returns true if the command line is valid. All mandatory parameters shall have valid values. 
	 * Otherwise, it returns false.
	 * @return
	 */
	public boolean isValid() {
		// Target folder and library export are not required for validity here.
		return ( hasCodeGenerator() && hasProjectRoot() && hasDocumentFile() );
	}
	
	/**
	 * Returns true if the code generator is set. 
	 * @return   Returns true if the code generator type is set.
	 */
	public final boolean hasCodeGenerator() {
		return (mCodeGenerator != CMFCommand.eCodeGenerator.GeneratorUndefined); 
	}
	
	/**
	 * Returns true if the document root path is set. 
	 * @return
	 */
	public final boolean hasProjectRoot() {
		return (mProjectRoot.isEmpty() == false);
	}

	/**
	 * Returns true if the document file is set. 
	 * @return
	 */
	public final boolean hasDocumentFile() {
		return (mDocumentFile.isEmpty() == false);
	}
	
	/**
	 * If target folder is set, returns true, otherwise returns false
	 * @return
	 */
	public final boolean hasTargetFolder() {
		return (mTargetFolder.isEmpty() == false);
	}

	/**
	 * If library export is set, returns true, otherwise returns false
	 * @return
	 */
	public final boolean hasLibraryExport() {
		return (mLibraryExport.isEmpty() == false);
	}
}
