/*
 * Runs the code generator from the command line. Each argument is split into a key and a value by
 * CMFCommand and stored in the shared CMFGlobal.sCmdLine, and the selected generator then receives
 * that command line. Help is printed instead when --help is present, any argument is unknown, a
 * mandatory value is missing or generation fails. The shared command line and include list are
 * cleared at the end of every run.
 */
package com.renradex;

import static com.renradex.CMFCommand.STR_CmdDocumentFile;
import static com.renradex.CMFCommand.STR_CmdExport;
import static com.renradex.CMFCommand.STR_CmdGenerateCode;
import static com.renradex.CMFCommand.STR_CmdHelp;
import static com.renradex.CMFCommand.STR_CmdRootOutput;
import static com.renradex.CMFCommand.STR_CmdTargetFolder;
import static com.renradex.CMFCommand.STR_CmdVerbose;

import com.renradex.CMFCommand.eCommand;
import com.renradex.si.CMFServiceInterfaceGenerator;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Main class of code generator.
 *
 */
public class CMFMain {
	
/*****************************************************************************************
 * Definitional Constants, Types and Variables 
 ****************************************************************************************/
	private static CMFLogger sLog = new CMFLogger(CMFMain.class);

	public static void main(String[] args) {
		boolean hasInvalidCmd = false, hasHelp = false;
		// The fresh command line has an empty root, document and target, and setupDefaults is not
		// called, so --root= and --doc= must both be given for isValid to pass.
		CMFGlobal.sCmdLine = new CMFCommandLine();
		
		for ( int i = 0; i < args.length; ++ i ) {
			String cmdFull  = args[i];
			// For "--doc=a.siml" the key is "--doc=" and the value is "a.siml". For an unknown
			// "foo" the key is empty and the value is the whole argument, so getCommand yields
			// CmdUdefined and the default branch runs.
			String cmdKey   = CMFCommand.extractCommandKey(cmdFull);
			String cmdValue = CMFCommand.extractCommandValue(cmdFull, cmdKey);
			eCommand cmd    = CMFCommand.getCommand(cmdKey);
			
			// This is printed only when the logger's output mode is on; the default mode enables
			// only errors and warnings, and --verbose does not change it here.
			sLog.info("Command argument: [ " + cmdFull + " ], key = [ " + cmdKey + " ], value = [ " + cmdValue + " ], detected cmd = [ " + cmd + " ]");
			switch (cmd) {
			// The value is compared case-insensitively against "si"; any other value yields
			// GeneratorUndefined.
			case CmdGenerateCode: CMFGlobal.sCmdLine.mCodeGenerator = CMFCommand.getGenerator(cmdValue); break;
			case CmdRootOutput  : CMFGlobal.sCmdLine.mProjectRoot = cmdValue; break;
			case CmdDocumentFile: 
				CMFGlobal.sCmdLine.mDocumentFile = cmdValue; 
				// An explicit --code= wins in either order: given earlier, it skips this guess,
				// and given later, it overwrites the guess. An unrecognized --code= value leaves
				// the generator undefined, so the extension is guessed.
				if (CMFGlobal.sCmdLine.hasCodeGenerator() == false) {
					CMFGlobal.sCmdLine.mCodeGenerator = CMFCommand.guessGenerator(cmdValue);
				}
				break;
			case CmdTargetFolder: CMFGlobal.sCmdLine.mTargetFolder = cmdValue; break;
			case CmdExport      : CMFGlobal.sCmdLine.mLibraryExport = cmdValue; break;
			// Keys match by prefix, so "--verbose=x" also lands here, and "=x" becomes an ignored
			// value.
			case CmdVerbose     : CMFGlobal.sCmdLine.mOutputVerbose = true; break;
			// Help only sets a flag, and parsing continues, so unknown arguments after it are
			// still logged.
			case CmdHelp        : hasHelp = true; break;
			default:
				sLog.err("The command [ " + cmdFull + " ] is invalid");
				hasInvalidCmd = true;
				break;
			}
		}
		
		// The order of this short-circuit matters: startGenerateCode runs only when no help was
		// asked, every argument was known and the command line is valid.
		if ( hasHelp || hasInvalidCmd || (CMFGlobal.sCmdLine.isValid() == false) || (startGenerateCode() == false) ) {
			printHelp();
		} else {
			sLog.info("Succeeded to generate code for document " + CMFGlobal.sCmdLine.mDocumentFile);
		}
		
		// Runs after both the success and the failure paths.
		CMFGlobal.sCmdLine = null;
		CMFGlobal.sIncludes = null;
		
	}

/*****************************************************************************************
 * Static functions 
 ****************************************************************************************/

	private static void printHelp() {
		OutputStream console = System.out;
		final char nl = '\n';
		final String separate = "-------------------------------------------------\n";
		StringBuilder help = new StringBuilder(nl);
		help.append(separate).append(nl)
		    .append("Printing help of command line use:").append(nl)
		    .append("> java com.renradex.CMFMain").append(" [ ").append(STR_CmdGenerateCode).append(" ] ")
		    .append("   ").append(STR_CmdRootOutput).append("   ").append(STR_CmdDocumentFile).append("   ").append(STR_CmdTargetFolder).append(" [ ")
		    .append(STR_CmdExport).append(" ] ")
		    .append(" [ ").append(STR_CmdVerbose).append(" ] ")
		    .append(" [ ").append(STR_CmdHelp).append(" ] ").append(nl)
		    .append(nl)
		    .append(separate).append(nl)
		    .append("Parameters:").append(nl)
		    .append("   ").append(STR_CmdGenerateCode).append("     --  Optional:   specifies the code generator type,").append(nl)
		    .append("                               at the moment is support only \"")
		    .append("si").append("\"").append(nl)
		    .append("                               as service interface output.").append(nl)
		    .append("                               If escaped, it detects from document extension").append(nl)
		    .append(nl)
		    .append("   ").append(STR_CmdRootOutput).append("     -- Mandatory:   specifies absolute path to project root folder").append(nl)
		    .append(nl)
		    .append("   ").append(STR_CmdDocumentFile).append("      -- Mandatory:   specifies relative path to document file").append(nl)
		    .append(nl)
		    .append("   ").append(STR_CmdTargetFolder).append("   -- Mandatory:   specifies relative path to output target folder").append(nl)
		    .append(nl)
		    .append("   ").append(STR_CmdExport).append("   -- Optional:    specifies the keyword to use if generated objects can be exported").append(nl)
		    .append(nl)	    
		    .append("   ").append(STR_CmdVerbose).append("   -- Optional:    specifies to make output verbose").append(nl)
		    .append(nl)
		    .append("   ").append(STR_CmdHelp).append("      -- Optional:    specifies to output this help message").append(nl)
		    .append(nl)
		    .append(separate).append(nl)
		    .append("Example:").append(nl)
		    .append(nl)
		    .append("> java renradex.com.CMFMain ")
		    .append(STR_CmdGenerateCode).append("si").append(" ")
		    .append(STR_CmdRootOutput).append("C:\\Projects\\areg ")
		    .append(STR_CmdDocumentFile).append("shared\\docs\\DeviceData.siml ")
		    .append(STR_CmdTargetFolder).append("gen\\devices\\shared ")
		    .append(STR_CmdExport).append("DEVICE_API ")
		    .append(STR_CmdVerbose)
		    .append(nl)
		    .append(nl)
		    .append(separate).append("end of help").append(nl)
		    .append(separate);
		
		try {
			// getBytes encodes with the platform default charset.
			console.write(help.toString().getBytes());
		} catch (IOException e) {
			sLog.err("Failed printing help", e);
		}
		
	}
	
	/**
	 * Maps the chosen generator to an implementation; only GeneratorSI has one, so any other value
	 * returns false and main prints help.
	 */
	private static boolean startGenerateCode() {
		IMFCodeGenerator generator = null;
		switch (CMFGlobal.sCmdLine.mCodeGenerator) {
		case GeneratorSI: generator = new CMFServiceInterfaceGenerator(); break;
		default:
			break;
		}
		
		return generator != null ? generator.generateCode(CMFGlobal.sCmdLine) : false;
	}
}
