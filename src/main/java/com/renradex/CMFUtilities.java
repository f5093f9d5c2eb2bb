package com.renradex;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.filechooser.FileSystemView;

import org.w3c.dom.Node;

/**
 * Service Interface and Service Component editor common static methods library.
 * Contains file processing, related utility functions.
 *
 */
public class CMFUtilities {
	/**
	 * Same character as IMFConstants.DOT, which extractExtension uses to split off the extension.
	 */
	public static final char FILE_EXTENSION_SEPARATOR = '.';

	/**
	 * One shared file system view, created once when the class loads, used for display names.
	 */
	private static final FileSystemView sFileSystem = FileSystemView.getFileSystemView();

	/**
	 * Returns file folder path. The method call {@link CMFUtilities#getFilePath(File)}
	 * internally to obtain the path location of the file.
	 *
	 * @param file The file, for which the folder has to be returned. Cannot be <code>null</code>
	 * @return The folder path of the passe file, or empty string if there is no path.
	 */
	public static String getFileFolder(File file) {
		String result = IMFConstants.sEmptyString;
		// The absolute form is used, so a relative input still yields a folder resolved against
		// the current directory.
		String filePath = getFilePath(file);
		// isDirectory checks the disk; a path that does not exist counts as a file, so its parent
		// folder is still returned.
		if (!file.isDirectory()) {
			// Example: "/home/u/a.txt" gives "/home/u". A path with no separator leaves the empty
			// string.
			int namePos = filePath.lastIndexOf(File.separatorChar);
			if (namePos >= 0) {
				result = filePath.substring(0, namePos);
			}
		} else if ((result = filePath).endsWith(File.separator)) {
			// A directory is its own folder, without a trailing separator.
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * Extracts the folder path of the file.
	 *
	 * @param filePath Full or relative path of the file. Cannot be <code>null</code>.
	 * @return Returns file folder path, or empty string.
	 */
	public static String getFileFolder(String filePath) {
		// A null filePath makes the File constructor throw NullPointerException.
		return getFileFolder(new File(filePath));
	}

	/**
	 * Combines parent and relative file paths and creates extracts folder path.
	 * @param pathParent Absolute or relative parent directory. Can be <code>null</code>
	 * @param pathRelative Absolute or relative file path. Cannot be <code>null</code>
	 * @return Returns file folder path, or empty string.
	 */
	public static String getFileFolder(String pathParent, String pathRelative) {
		// With a null pathParent, File uses pathRelative alone.
		return getFileFolder(new File(pathParent, pathRelative));
	}

	/**
	 * Creates and returns the name of the file with absolute path.
	 *
	 * @param file The file name with absolute path
	 * @return The name of the file with absolute path or empty string if file is <code>null</code>.
	 */
	public static String getFilePath(File file) {
		// Relative paths are resolved against the process working directory.
		return file != null ? file.getAbsolutePath(): IMFConstants.sEmptyString;
	}

	/**
	 * Returns an absolute file path.
	 * This method tries to combine parent and child paths. Can return relative paths
	 * if parent path is <code>null</code> or empty.
	 *
	 * @param pathParent The parent path. Can be <code>null</code>
	 * @param pathRelative Relative or absolute file path. Cannot be <code>null</code>
	 * @return Absolute or relative file path. Or empty string.
	 */
	public static String getFilePath(String pathParent, String pathRelative) {
		String result = IMFConstants.sEmptyString;
		// Null or empty relative paths return the empty string before any File is built.
		if (pathRelative == null || pathRelative.isEmpty()) {
			return result;
		}

		// Without a parent, pathRelative is returned unchanged and stays relative.
		if (pathParent == null || pathParent.isEmpty()) {
			result = pathRelative;
		} else {
			// With a parent the result is absolute; for example "gen" and "a.h" give "<current
			// dir>/gen/a.h".
			result = getFilePath(new File(pathParent, pathRelative));
		}
		return result;
	}

	/**
	 * Returns the displaying name of the file, which is visible on the system.
	 *
	 * @param file The file, for which the name has to be returned. Cannot be <code>null</code>.
	 * @return The name of the file or empty string if file is not specified.
	 */
	public static String getFileDisplayName(File file) {
		// The system display name is what a file browser shows and may differ from File.getName().
		return file != null ? sFileSystem.getSystemDisplayName(file) : IMFConstants.sEmptyString;
	}

	/**
	 * Returns the file displaying name. The method call {@link CMFUtilities#getFileDisplayName(File)}
	 * to get the file name.
	 *
	 * @param filePath The full path of the file.
	 * @return The displaying name or empty string.
	 */
	public static String getFileDisplayName(String filePath) {
		return getFileDisplayName(new File(filePath));
	}

	/**
	 * Extract file name from the file path.
	 *
	 * @param filePath Full path of the file. Cannot be <code>null</code>
	 * @return The file name.
	 */
	public static String extractFileName(String filePath) {
		String result = filePath;

		// getFileFolder returns an absolute folder, so the name is cut from the absolute path.
		String path = CMFUtilities.getFileFolder(filePath);
		String fullPath = CMFUtilities.getFilePath(new File(filePath));
		if (!path.isEmpty() && path.length() < fullPath.length()) {
			// The +1 skips the separator; for example "/x/y.txt" has folder "/x" (length 2), so
			// substring(3) gives "y.txt".
			result = fullPath.substring(path.length() + 1);
		}

		return result;
	}

	/**
	 * Extract the file extension from the file path and return the name of the file extension.
	 *
	 * @param filePath The name of the file path.
	 * @return Returns file extension, if it exist or empty string.
	 */
	public static String extractExtension(String filePath) {
		String result = IMFConstants.sEmptyString;
		String fileName = extractFileName(filePath);
		if (!fileName.isEmpty()) {
			// Only the last dot counts: "a.tar.gz" gives "gz", ".hidden" gives "hidden", "name."
			// gives empty, and no dot gives empty.
			int dotPos = fileName.lastIndexOf(IMFConstants.DOT);
			if (dotPos >= 0) {
				result = fileName.substring(dotPos + 1);
			}
		}

		return result;
	}

	/**
	 * Returns path to current folder.
	 *
	 * @return Returns full path of the current folder.
	 */
	public static String getCurrentFolder() {
		// An empty path made absolute is the process working directory.
		return Paths.get(IMFConstants.sEmptyString).toAbsolutePath().toString();
	}

	/**
	 * Converts string value to integer.
	 *
     * @param value The text to convert. Can be <code>null</code>
	 * @return The value if the text is integer value and zero if it is not or <code>null</code>
	 */
	public static final int stringToInteger(String value) {
		int result = 0;
		try {
			// Null is parsed as "0". Any parse failure returns 0, including "", "abc", " 12" and
			// values beyond int range such as "3000000000".
			result = Integer.parseInt(value != null ? value : IMFConstants.sZeroInt);
		} catch (Exception exc) {}
		return result;
	}

	/**
	 * Returns the node value as integer. The method returns the value of {@link CMFUtilities#getNodeValue(Node)}
	 * as integer value by calling the method {@link CMFUtilities#stringToInteger(String)}.
	 *
	 * @param node XML DOM node.
	 * @return Node value as integer.
	 */
	public static final int getNodeIntegerValue(Node node) {
		// A null node becomes an empty string, which fails to parse and so returns 0.
		return stringToInteger(node != null ? node.getNodeValue() : IMFConstants.sEmptyString);
	}

	/**
	 * Returns string value of the node.
	 *
	 * @param node XML DOM node
	 * @return Node string value or empty string if node is <code>null</code>.
	 */
	public static final String getNodeValue(Node node) {
		// DOM returns a null node value for element nodes, so the result can be null even when
		// node is not.
		return node != null ? node.getNodeValue() : IMFConstants.sEmptyString;
	}

	/**
	 * Returns the Node name. If Node is <code>null</code> or invalid, the method returns empty string.
	 *
	 * @param node The XML DOM node.
	 * @return The name of the Node or empty string.
	 */
	public static final String getNodeName(Node node) {
		return node != null ? node.getNodeName() : IMFConstants.sEmptyString;
	}

	/**
	 * Returns the node attribute value as integer.
	 *
	 * @param node XML Node.
	 * @param attrName The attribute name
	 * @return Node value as integer or zero if the node does not contain the attribute.
	 */
	public static final int getNodeAttrIntegerValue(Node node, String attrName) {
		// node must be non-null and an element, because other DOM node types return null
		// attributes. A missing attribute gives 0.
		return getNodeIntegerValue(node.getAttributes().getNamedItem(attrName));
	}

	/**
	 * Returns the value of the attribute of the node. The method obtains the node attributes,
	 * using the method {@link Node#getAttributes()} and returns the attributes value,
	 * which is called by name.
	 *
	 * @param node XML Node.
	 * @param attrName Attribute name.
	 * @return The value of the attribute or empty string.
	 */
	public static final String getNodeAttrValue(Node node, String attrName) {
		// A missing attribute gives a null item, which getNodeValue turns into the empty string.
		return getNodeValue(node.getAttributes().getNamedItem(attrName));
	}

	/**
	 * Returns relative path of the full path file
	 *
	 * @param pathFullParent The full path of the parent folder.
	 * @param pathFullFile The full path of the file.
	 * @return Returns relative path of the file. Or empty string if invalid argument or there is no parent relation.
	 */
	public static final String getRelativePath(String pathFullParent, String pathFullFile) {
		String result = IMFConstants.sEmptyString;

		int lengthParent = pathFullParent != null ? pathFullParent.length() : 0;
		int lengthFile = pathFullFile != null ? pathFullFile.length() : 0;

		// This is a plain string prefix test, so both paths need the same case and separators.
		// The parent must end at a separator of the file path, so "/p" is no parent of "/pq/r.h".
		if (lengthParent != 0 && lengthFile > lengthParent && pathFullFile.startsWith(pathFullParent)
				&& (pathFullParent.endsWith(File.separator) || pathFullFile.charAt(lengthParent) == File.separatorChar)) {
			// Skips the separator after the parent. Example: "/p" and "/p/q/r.h" give "q/r.h";
			// "/p/" gives the same.
			lengthParent += pathFullParent.endsWith(File.separator) ? 0 : 1;
			result = pathFullFile.substring(lengthParent);
		}

		return result;
	}

	/**
	 * Checks whether the element name exists in the list of elements. If <code>ignoreCase</code>
	 * is <code>true</code> the search ignores the case, otherwise is case sensitive.
	 *
	 * @param elemList The list of elements
	 * @param elemName The element name to search
	 * @param ignoreCase The case insensitive flag. If there is a case insensitive search,
	 * the	<code>ignoreCase</code> must be <code>true</code>
	 * @return <code>true</code> if the element exists in the list.
	 */
	public static final boolean existElement(ArrayList<?> elemList, String elemName, boolean ignoreCase) {
		boolean result = false;

		// A null or empty name or list never matches.
		if (elemName == null || elemName.isEmpty() || elemList == null || elemList.size() == 0) {
			return result;
		}

		Iterator<?> iterator = elemList.iterator();
		while (iterator.hasNext()) {
			Object entry = iterator.next();
			// Entries that are not IMFElement are skipped, so a list of mixed types can be passed.
			if (!(entry instanceof IMFElement)) {
				continue;
			}
			IMFElement elem = (IMFElement)entry;
			// An element with a null name never matches, because both equals checks return false
			// for null.
			if (elemName.equals(elem.getName()) || (ignoreCase && elemName.equalsIgnoreCase(elem.getName()))) {
				result = true;
				break;
			}
		}

		return result;
	}
}
