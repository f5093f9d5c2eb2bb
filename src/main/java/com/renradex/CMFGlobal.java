/*
 * Static state shared across the program: default variant, parsed command line, current document
 * and include list.
 */
package com.renradex;

import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.common.CMFAbstractDataType;
import com.renradex.common.CMFIncludeElement;

import java.util.ArrayList;

public class CMFGlobal {
	public static CMFAbstractDataType.eVariant    sDefaultVariant = CMFAbstractDataType.DEFAULT_VARIANT;
	/**
	 * CMFMain.main creates this before parsing and sets it to null on exit.
	 */
	public static CMFCommandLine  sCmdLine        = null;
	public static CMFAbstractDataDocument    sDocument       = null;
	public static ArrayList<CMFIncludeElement>  sIncludes       = null;
}
