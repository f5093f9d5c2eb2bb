package com.renradex;

import java.util.Date;

/**
 * Simple logger class, allows to log error and information messages if required.
 * This logger is designed only for the use in single threads, its use in multi threads
 * can cause unnecessary delay and unpredictable behavior of different currently active threads.
 */
public class CMFLogger {

//////////////////////////////////////////////////////////////////////////////////////////////////////////
// Declarations of constants and static variables
//////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final int MODE_NONE       =  0;
	/**
	 * Each mode is a distinct bit so modes combine with | and are tested with &.
	 */
	public static final int MODE_ERROR      =  1;
	public static final int MODE_WARNING    =  2;
	public static final int MODE_OUTPUT     =  4;
	public static final int MODE_DEBUG      =  8;
	
	/**
	 * Alias of MODE_OUTPUT; info() goes through out().
	 */
	public static final int MODE_INFO	    =  MODE_OUTPUT;
    public static final int MODE_ERR_WARN   =  MODE_ERROR | MODE_WARNING;
    public static final int MODE_ALL        =  MODE_ERROR | MODE_WARNING | MODE_OUTPUT | MODE_DEBUG;
    
    /**
     * All four bits, value 15.
     */
    public static final int DEBUG           = MODE_ALL;
 
	/**
	 * Store of global logging flag. 
	 * The default value is 3, which enables logging error and warning messages.
	 */
	private static int s_debugMode = MODE_ERROR | MODE_WARNING;	
    
	private final String  m_className;

//////////////////////////////////////////////////////////////////////////////////////////////////////////
// Declaring constructor and destructor 
//////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Constructs the logger with class name and sets the default logging mode.
	 * @param className  The name of class, logging information. 
	 */
	public CMFLogger(String className) {
		m_className = className;
	}

	/**
	 * Constructs the logging class with default set up of logging mode.
	 * @param objClass  The Class object for which is used to get the name of logging class.
	 */
	public CMFLogger(Class objClass) {
		// A null class logs under the name "<null>".
		this((objClass != null ? objClass.getName() : "<null>"));
	}

//////////////////////////////////////////////////////////////////////////////////////////////////////////
// Public, local and private methods and functions
//////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the static debug mode.
	 * @return
	 *   The debug mode.
	 */
    public static int getDebugMode() {
    	return s_debugMode;
    }
    
    /**
     *  Sets the static debug mode.
     * @param mode  The integral value of debug mode to set.
     */
    public static void setDebugMode(int mode) {
    	// Replaces the whole mask with no range check.
    	s_debugMode = mode;
    }
	
	/** 
	 * Sets the static debug mode to enable logging errors.
	 */
	public static void enableErrorMode() {
		s_debugMode |= MODE_ERROR;
	}
	
	/**
	 * Sets the static debug mode to enable logging warnings.
	 */
	public static void enableWarningMode() {
		s_debugMode |= MODE_WARNING;
	}
	
	/**
	 * Sets static debug mode to enable output messages
	 */
	public static void enableOutputMode() {
		s_debugMode |= MODE_OUTPUT;
	}

	/**
	 * Sets static debug mode to enable only error messages. It removes any set warning or output modes.
	 */
	public static void setErrorOnly() {
		s_debugMode = MODE_ERROR;
	}
	
	/**
	 * Sets the static debug mode to enable only warnings. It removes any set error or output modes.
	 */
	public static void setWarningOnly() {
		s_debugMode = MODE_WARNING;
	}
	
	/**
	 * Sets the static debug mode to enable only output. It removes any set error or warning modes.
	 */
	public static void setOutputOnly() {
		s_debugMode = MODE_OUTPUT;
	}
	
	/**
	 * Sets static debug mode to disable output messages. 
	 */
	public static void disableOutputMode() {
		s_debugMode &= ~MODE_OUTPUT;
	}
	
	/**
	 * Sets the static debug mode to disable warning messages. 
	 */
	public static void disableWarningMode() {
		s_debugMode &= ~MODE_WARNING;
	}
	
	/**
	 * Sets the static debug mode to disable output and warnings and leaves only error. 
	 * Use enableErrorMode() to spot that static log class is used.
	 */
	public static void disableDebugMode() {
		// Same effect as setErrorOnly().
		s_debugMode = MODE_ERROR;
	}
	
	/**
	 * Returns true if any of error, warning or output logging is enabled. 
	 * Otherwise, returns false.
	 * @return  true  If any of error, warning or output logging is enabled. 
	 */
	public static boolean isDebugEnabled() {
		// True for any positive mask, including debug alone (8); a negative mask such as -1
		// returns false even though every bit is set.
		return (s_debugMode > 0);
	}

	/**
	 * Returns true if error logging is enabled. Otherwise, returns false.
	 * @return   
	 * ture if error logging is enabled. Otherwise, returns false.
	 */
	public static boolean isErrorEnabled() {
		return ((s_debugMode & MODE_ERROR) != 0);
	}

	/**
	 * Returns true if warning logging is enabled. Otherwise, returns false.
	 * @return   
	 * ture if warning logging is enabled. Otherwise, returns false.
	 */
	public static boolean isWarningEnabled() {
		return ((s_debugMode & MODE_WARNING) != 0);
	}

	/**
	 * Returns true if output logging is enabled. Otherwise, returns false.
	 * @return   
	 * ture if output logging is enabled. Otherwise, returns false.
	 */
	public static boolean isOutputEnabled() {
		return ((s_debugMode & MODE_OUTPUT) != 0);
	}

	/**
	 * Adds mode to current debug mode.
	 * @param mode   The mode to add.
	 */
	public static void addMode(int mode) {
		// Sets only the given bits, e.g. mask 3 plus 4 gives 7.
		s_debugMode |= mode;
	}
	
	/**
	 * Removes mode from current debug mode.
	 * @param mode   The mode to remove.
	 */
	public static void removeMode(int mode) {
		// Clears only the given bits, e.g. mask 7 minus 2 gives 5.
		s_debugMode &= ~mode;
	}
	/**
	 * Generates a time stamp for logging. 
	 * @return  String of time stamp.
	 */
	public static String timeStamp(){
		return (new Date()).toString();
	}

	/**
	 * Logs error and exception message
	 * @param message
	 *   Error message
	 * @param e
	 *   Caught exception
	 */
	public void err(String message, Throwable e)
	{
		if ( isErrorEnabled() ) {
			// Date.toString() gives local time in the default format.
			System.err.print(timeStamp() + " ERROR [ " + m_className + " ]: ");
			System.err.println(message);
			// Without an exception a placeholder Throwable is created here, so the printed stack
			// trace points at this logging call.
			Throwable ex = (e != null ? e : new Throwable("This exception is not original and forced to be created."));
			System.err.println("Exception: " + ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	/**
	 * Logs error. Only message. No exception.
	 * @param message
	 *   Message to log.
	 */
	public void err(String message) {
		err(message, null);
	}

	/**
	 * Logs warning message and exception message
	 * @param message
	 *   warning message
	 * @param e
	 *   Caught exception
	 */
	public void warn(String message, Throwable e)
	{
		if (isWarningEnabled()) {
			System.err.print(timeStamp() + " WARNING [ " + m_className + " ]: ");
			System.err.println(message);
			if ( e != null ) {
				// Prints the exception's toString(), class name and message, while err prints only
				// getMessage().
				System.err.println("Exception: " + e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Logs warning. Only message. No exception.
	 * @param message
	 *   Message to log.
	 */
	public void warn(String message) {
		warn(message, null);
	}
	
	/**
	 * Logs informational message.
	 * @param message
	 *  Message to log.
	 */
	public void info(String message) {
		out(message);
	}
	
	/**
	 * Logs output message.
	 * @param message
	 *  Message to log.
	 */
	public void out(String message) {
		if (isOutputEnabled()) {
			// Output goes to stdout, while errors and warnings go to stderr.
			System.out.print(timeStamp() + " OUTPUT [ " + m_className + " ]: ");
			System.out.println(message);
		}
	}
}
