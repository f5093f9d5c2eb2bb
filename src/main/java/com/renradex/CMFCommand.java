package com.renradex;

/**
 * Maps command-line arguments to command and code generator enumerators.
 */
public class CMFCommand {
	
/*****************************************************************************************
 * Definitional Constants, Types and Variables 
 ****************************************************************************************/

	public static final String STR_CmdGenerateCode  = "--code=";
	public static final String STR_CmdRootOutput    = "--root=";
	public static final String STR_CmdDocumentFile  = "--doc=";
	public static final String STR_CmdTargetFolder  = "--target=";
	public static final String STR_CmdExport        = "--export=";
	public static final String STR_CmdVerbose       = "--verbose";
	public static final String STR_CmdHelp          = "--help";
	
	
	
	public enum eCommand {
		CmdUdefined,
		CmdGenerateCode,
		CmdRootOutput,
		CmdDocumentFile,
		CmdTargetFolder,
		CmdExport,
		CmdVerbose,
		CmdHelp,
	}
	
	public enum eCodeGenerator {
		GeneratorUndefined,
		GeneratorSI,
	}

	/**
	 * Parallel to sCommands: the literal at index i maps to the command at index i. A new command
	 * must be added at the same index in both arrays.
	 */
	private static final String[]   sStrCommands    = { 
								STR_CmdGenerateCode, STR_CmdRootOutput     , STR_CmdDocumentFile ,
								STR_CmdTargetFolder, STR_CmdExport         , STR_CmdVerbose      ,
								STR_CmdHelp           
	                                                 };
	
	private static final eCommand[] sCommands       = {
						eCommand.CmdGenerateCode, eCommand.CmdRootOutput , eCommand.CmdDocumentFile,
						eCommand.CmdTargetFolder, eCommand.CmdExport     , eCommand.CmdVerbose,
						eCommand.CmdHelp
	                                                 };

	/**
	 * Parallel by index with sStrCodeGenerators and sFileExtensions; guessGenerator uses an
	 * extension's index to pick from this array.
	 */
	private static final eCodeGenerator[] sCodeGenerators = { eCodeGenerator.GeneratorSI };

	private static final String STR_GeneratorSI     = "si";
	private static final String STR_ExtensionSI     = "siml";

	private static final String[] sStrCodeGenerators = { STR_GeneratorSI };
	private static final String[] sFileExtensions    = { STR_ExtensionSI };

/*****************************************************************************************
 * Public Operations or methods (prototypes, accessors)
 ****************************************************************************************/
/**
	 * Returns the command enumerator for the given command literal.
	 * @param cmdKey  The command literal to check.
	 * @return  The enumerator of given command, or CmdUdefined is command is invalid
	 */
	public static eCommand getCommand(String cmdKey) {
		eCommand result = eCommand.CmdUdefined;
		if ( cmdKey == null || cmdKey.isEmpty() ) {
			return result;
		}
		
		for ( int i = 0; i < sStrCommands.length; ++ i ) {
			// Case-insensitive exact match on the key including its "=", so "--CODE=" is accepted.
			if ( sStrCommands[i].equalsIgnoreCase( cmdKey ) ) {
				result = sCommands[i];
				break;
			}
		}
		
		return result;			
	}
	
	/**
	 * Tries to extract the command from command line. If command does not exist, returns empty string.
	 * @param cmdFull  The full command, like "--code=si". 
	 * @return  Returns the command string  "--code=", if exist.
	 */
	public static String extractCommandKey(String cmdFull) {
		String result = "";
		if ( cmdFull == null || cmdFull.isEmpty()) {
			return result;
		}
		
		for ( int i = 0; i < sStrCommands.length; ++ i ) {
			// Skips keys longer than the argument so substring cannot throw.
			if ( cmdFull.length() < sStrCommands[i].length() ) {
				continue;
			}
			// Prefix match, first hit in array order wins. The returned key keeps the user's
			// casing, and "--verboseX" matches "--verbose" with value "X".
			String cmdPrefix = cmdFull.substring(0, sStrCommands[i].length());
			if ( sStrCommands[i].equalsIgnoreCase(cmdPrefix) ) {
				result = cmdPrefix;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Tries to extract the command values from the command line 
	 * @param cmdFull   The full command line.
	 * @param cmdKey    The found command key
	 * @return  Returns values of command. If command key is null or empty, 
	 *          returns the full command line.
	 */
	public static String extractCommandValue(String cmdFull, String cmdKey) {
		// Without a key the whole argument is the value. With a key, "--root=/ws" gives "/ws"; a
		// null cmdFull with a non-empty key throws.
		return cmdKey == null || cmdKey.isEmpty() ? cmdFull : cmdFull.substring(cmdKey.length());
	}
	
	/**
	 * Returns the code generator enumerator for the given literal command.
	 * @param cmdValue  The command to extract the enumerator of code generator.
	 * @return  The enumerator of code generator, or GeneratorUndefined if cannot be extracted.
	 */
	public static eCodeGenerator getGenerator(String cmdValue) {
		eCodeGenerator result = eCodeGenerator.GeneratorUndefined;
		if ( cmdValue == null || cmdValue.isEmpty() ) {
			return result;
		}
		
		for ( int i = 0; i < sStrCodeGenerators.length; ++ i ) {
			if ( sStrCodeGenerators[i].equalsIgnoreCase( cmdValue ) ) {
				result = sCodeGenerators[i];
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Tries to guess the generator by given document file name. If extension is empty returns 
	 * GeneratorUndefined. Otherwise tries to find the right code generator for the given extension.
	 * @param fileName  Document file name to check.
	 * @return   The code generator for the file type.
	 */
	public static eCodeGenerator guessGenerator(String fileName) {
		eCodeGenerator result = eCodeGenerator.GeneratorUndefined;
		if ( fileName == null || fileName.isEmpty() ) {
			return result;
		}
		
		int len = fileName.length();
		for ( int i = 0; i < sFileExtensions.length; ++ i ) {
			int extLength = sFileExtensions[i].length();
			// Plain suffix test with no dot check, so "x.siml" (length 6, suffix from index 2) and
			// "xsiml" both select the generator.
			if ( len >= extLength && fileName.substring( len - extLength ).equalsIgnoreCase( sFileExtensions[i] ) ) {
				result = sCodeGenerators[i];
				break;
			}
		}
		
		return result;
	}
}
