package com.renradex;

/**
 * Template generation interface.
 *
 */
public interface IMFCodeGenerator {
	/**
	 * Generation is driven by the parsed command line, and the boolean reports the result.
	 */
	public boolean generateCode(CMFCommandLine command);
	
	/**
	 * Returns the reference of document. The method can return <code>null</code>, 
	 * if document is not specified. 
	 */
	public CMFAbstractDocument getDocument();
	
	/**
	 * Returns command line arguments. The method can return <code>null</code>.
	 */
	public CMFCommandLine getCommandLine();
}
