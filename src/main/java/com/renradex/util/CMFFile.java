package com.renradex.util;

import com.renradex.CMFLogger;

import java.io.File;
import java.io.IOException;

/** 
 * Class to support create file and folder path.
 */
public class CMFFile {
	/** Instance of Logger */
	private static CMFLogger sLogger = new CMFLogger(CMFFile.class);
	/**
	 * Normalizes file path and slashes. Builds the File from the given parent and child paths,
	 * gets the valid path and replaces the slashes with Unix like slash '/'.
	 * 
	 * @param currentPath   The parent path. It can be absolute or relative path.
	 * @param relPath       The child path.
	 * @return Returns the valid normalized path of the file or empty string if both paths are empty.
	 */
	public static String normalizePath(String currentPath, String relPath) {
		String normalizedPath = "";
		File file = getFile( currentPath, relPath );
		if( file != null ) {
			normalizedPath = file.getPath();
			// The result always uses '/' as separator, whatever the platform.
			normalizedPath = normalizePath( normalizedPath, true, '/' );
		}

		return normalizedPath;
	}

	/**
	 * Normalizes file path and slashes, removing the leading relative root directory.
	 * 
	 * @param filePath     The string path of the file.
	 * @param setBackslash If true, the slashes are replaced by the given separator; otherwise they are removed.
	 * @param separator    The separator to set.
	 * @return Returns the normalized path or empty string if the path is null.
	 */
	public static String normalizePath(String filePath, boolean setBackslash, char separator) {
	    int length = filePath != null ? filePath.length() : 0;
		if( length > 0 ) {
		    // java.io.File drops a trailing separator, so "a/b/" becomes "a/b".
		    File file = new File(filePath);
			filePath = file.getPath();
			// file.getPath() keeps relative root directory "./", remove it.
	        if( filePath.startsWith( "./" ) || filePath.startsWith(".\\") ) {
	            // Only one leading "./" or ".\" is removed.
	            filePath = filePath.substring(2);
	        }
			filePath = unixFilePath( filePath, setBackslash, separator );
		}

		// A null input returns an empty string rather than null.
		return filePath != null ? filePath : "";
	}
	
	/**
	 * Normalizes file path and slashes. For the unique path creates a java File,
	 * gets the valid path and replaces the slashes with the system separator, if required.
	 * 
	 * @param filePath   The string path of the file. It can be absolute or relative path.
	 * @param setBackslash If true, the slashes are replaced by the system separator; otherwise they are removed.
	 * @return Returns the valid normalized path of the file.
	 */
	public static String normalizePath(String filePath, boolean setBackslash) {
		return normalizePath( filePath, setBackslash, File.separatorChar );
	}

	/**
	 * Normalizes path and slashes and converts to Unix like path (slashes to /).
	 * @param filePath    The string path of the file.
	 * @return Returns the normalized Unix like path.
	 */
	public static String normalizePathUnix( String filePath ) {
		return normalizePath( filePath, true, '/' );
	}
	
	/**
	 * Makes a constant name from the path, replacing slashes and dots by underscores.
	 */
	public static String makeConstant(String constantName, boolean toUpperCase) {
		// A null name becomes an empty string here, so the replace calls below never see null. For
		// example, "gen/a.b" gives "gen_a_b", or "GEN_A_B" when uppercased.
		constantName = normalizePath(constantName, true, '/');
		String out = constantName.replace('/', '_');
		out = out.replace('.', '_');
		return toUpperCase ? out.toUpperCase() : out;
	}

	/**
	 * Creates directory of the given file path. The file path can be one of two types:<br>
	 * If the given path contains path to file and the file path, the directory gets the parent from the given path.<br>
	 * If the given path is total path of a folder, the directory gets the given path and creates.
	 * @param filePath    The directory of path
	 * @return Returns true if no error happened, otherwise false.
	 */
	public static boolean createFileDirectory( String filePath ) {
		boolean result = false;
		String dirPath = filePath;
		try {
			File file = new File(filePath);
			// A path that is not an existing directory is treated as a file, so only its parent is
			// created. A bare name has the current directory as parent.
			dirPath = file.isDirectory() == true ? file.getAbsolutePath() : file.getAbsoluteFile().getParent();
			File dir = new File(dirPath);
			if (dir.exists() == false) {
				dir.mkdirs();
			}
			// True only if the directory exists now.
			result = dir.isDirectory();
		} catch (Exception e) {
			sLogger.err("Failed to create directory " + dirPath);
		}
		return result;
	}

	/**
	 * Gets unique File from the given parent and child paths. If both cases are empty, returns null.
	 * If one of paths is not empty, creates unique File path and returns the File object.
	 * If both paths are not empty, creates the file path with the parent path and child path. 
	 * @param currentPath    The parent path.
	 * @param relPath       The child path.
	 * @return    Returns the File
	 */
    public static File getFile( String currentPath, String relPath ){
        // Stays null when both paths are null or empty; callers then return an empty string.
        File file = null;
        // check whether both parent and child paths are not empty
        if( currentPath != null && !currentPath.isEmpty() && relPath != null && !relPath.isEmpty() ) {
            // this is the case when both parent path and child path exists.
            file = new File(currentPath, relPath);
        } else if( currentPath != null && !currentPath.isEmpty() ) {
            // this is the case when only parent path exists and child path is empty
            file = new File(currentPath);
        } else if( relPath != null && !relPath.isEmpty() ) {
            // this is the case when only child path exists and parent path is empty
            file = new File(relPath);
        }
        
        return file;
    }
    
    /**
     * Gets Path of the file.
     * @param currentPath   Parent of the file path.
     * @param relPath       Child of the file path.
     * @return  Returns the Path of the file.
     */
    public static String getFilePath(String currentPath, String relPath) {
        String result = "";
        File file = getFile( currentPath, relPath );
        if( file != null ) {
            try {
                // The canonical path resolves ".." and may touch the file system. On IOException
                // the unresolved absolute path is used instead.
                result = file.getCanonicalPath();
            } catch (IOException e) {
                result = file.getAbsolutePath();
            }
            result = unixFilePath(result, true, '/');
        }
        return result;
    }

    /**
     * Normalizes path separators. Each sequence of consecutive '\' or '/' characters
     * is replaced by a single given separator.
     * @param filePath    The path of the file as string.
     * @param setBackslash If true, the slashes are replaced by the given separator; otherwise they are removed.
     * @param separator    The separator to set.
     * @return Returns the valid normalized path of the file.
     */
    private static String unixFilePath(String filePath, boolean setBackslash, char separator) {
        int len = filePath != null ? filePath.length() : 0;
        StringBuilder buf = new StringBuilder("");
        char prev = 0;
        for (int i = 0; i < len; ++i) {
            char ch = filePath.charAt(i);
            // collapse consecutive slashes
            if (ch == '\\' || ch == '/') {
                // prev is 0 unless the previous character was a slash, so only the first slash of
                // a run is emitted. "a//\\b" gives "a/b", or "ab" when setBackslash is false.
                if( prev == 0 ) {
                    buf.append( !setBackslash ? "" : separator);
                    prev = ch;
                }
                continue;
            }
            buf.append(ch);
            prev = 0;
        }
        return buf.toString();
    }

    /**
     * Makes a scope name from the header file path, replacing dots and slashes by the separator
     * and cutting off the text from the last "hpp".
     */
    public static String makeScope( String includeFilePath, char commandSeparator ) {
    	String out = unixFilePath( includeFilePath.replace('.', commandSeparator), true, commandSeparator );
    	out = unixFilePath( out, true, commandSeparator);
    	// The path must contain "hpp", otherwise lastIndexOf returns -1 and substring throws. With
    	// '_' as separator, "src/my.hpp" becomes "src_my_hpp" and is cut to "src_my_".
    	out = out.substring(0, out.lastIndexOf("hpp"));
    	return out;
    }

}
