/*
 * Checks that CMFUtilities cuts the folder from a path and the path relative to a root, using a
 * fresh temporary folder as the root.
 */
package com.renradex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Cuts the folders and relative paths of files.
 */
class CMFUtilitiesTest {

	@TempDir
	Path mRoot;

	@Test
	void cutsFolderAndRelativePath() {
		String root = mRoot.toString();
		assertEquals(root, CMFUtilities.getFileFolder(root));
		assertEquals(root, CMFUtilities.getFileFolder(root + File.separator + "a.siml"));

		String file = root + File.separator + "q" + File.separator + "r.h";
		assertEquals("q" + File.separator + "r.h", CMFUtilities.getRelativePath(root, file));
		assertEquals("", CMFUtilities.getRelativePath(root, root));
		// A path that only starts with the root's text, with no separator after it, is expected to
		// give an empty relative path, the same as the root itself.
		assertEquals("", CMFUtilities.getRelativePath(root, root + "q" + File.separator + "r.h"));
	}
}
