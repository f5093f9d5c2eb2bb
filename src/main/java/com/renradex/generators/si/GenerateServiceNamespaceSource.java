/*
 * Builds, as one string, the text of a C++ source file for a service interface namespace. The
 * generated file holds a banner, an include of the namespace header, and a lazily filled static
 * interface-data structure with a request-to-response map and a per-response/broadcast
 * parameter-count map. It also holds CreateInterfaceData, GetResponseId and GetRequestId
 * definitions. generate reads the document, overview, method lists, file names and export macro
 * from the generator it is given, then appends fixed text fragments interleaved with those values
 * in one fixed order. The fragments are instance fields built from NL at construction, so the line
 * separator is fixed per instance.
 */
package com.renradex.generators.si;

import com.renradex.CMFLogger;
import com.renradex.IMFElement;
import com.renradex.IMFTemplateGenerator;
import com.renradex.common.CMFAbstractDataType;
import com.renradex.si.CMFInformationMethod;
import com.renradex.si.CMFRequestMethod;
import com.renradex.si.CMFResponseMethod;
import com.renradex.si.CMFSIMethodList;
import com.renradex.si.CMFSIOverview;
import com.renradex.si.CMFServiceInterfaceDocument;
import com.renradex.si.CMFServiceInterfaceGenerator;
import com.renradex.si.IMFServiceInterface;
import com.renradex.util.CMFAlign;
import com.renradex.util.CMFDate;

import java.util.ArrayList;

public class GenerateServiceNamespaceSource implements IMFTemplateGenerator {
	/**
	 * Hand-off slot read only by the NL initializer while create is constructing an instance; it
	 * is null at all other times.
	 */
	protected static String nl;
	/**
	 * Synchronized so two callers with different separators cannot overwrite nl between setting it
	 * and constructing; resetting it to null afterwards makes a plain constructor call fall back
	 * to the system separator.
	 */
	public static synchronized GenerateServiceNamespaceSource create(String lineSeparator)
	{
		nl = lineSeparator;
		GenerateServiceNamespaceSource result = new GenerateServiceNamespaceSource();
		nl = null;
		return result;
	}

	/**
	 * Chosen once per instance: the separator passed to create, or the line.separator system
	 * property when the object was built with new.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	/**
	 * Every TEXT_ field uses NL, so these fields must stay declared after NL; instance
	 * initializers run in declaration order.
	 */
	protected final String TEXT_1 = "//////////////////////////////////////////////////////////////////////////" + NL + "// Begin generate ";
	protected final String TEXT_2 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "/************************************************************************" + NL + " * (c) copyright    ";
	protected final String TEXT_3 = NL + " *                  Create by Examplesoft code generator tool from source ";
	protected final String TEXT_4 = "." + NL + " * Generated at     ";
	protected final String TEXT_5 = NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * \\file            ";
	protected final String TEXT_6 = NL + " * \\ingroup         ";
	protected final String TEXT_7 = " Service Interface" + NL + " * \\brief           This is an automatic generated code of ";
	protected final String TEXT_8 = " Service Interface Namespace implementation." + NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * Includes" + NL + " ************************************************************************/" + NL + " #include \"";
	/**
	 * Opens the generated _getInterfaceData function, whose body fills the static structure only
	 * on the first call, guarded by idIsInitialized.
	 */
	protected final String TEXT_9 = "\"" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// NEService::SInterfaceData structure implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "static NEService::SInterfaceData & _getInterfaceData(void)" + NL + "{" + NL + "    /**" + NL + "     * \\brief   ";
	protected final String TEXT_10 = " Service Interface data" + NL + "     **/" + NL + "    static NEService::SInterfaceData InterfaceData;" + NL + NL + "    if (InterfaceData.idIsInitialized == false)" + NL + "    {" + NL + "        InterfaceData.idServiceName     = ";
	protected final String TEXT_11 = "::ServiceName;" + NL + "        InterfaceData.idVersion         = ";
	protected final String TEXT_12 = "::InterfaceVersion;" + NL + "        InterfaceData.idServiceType     = NEService::";
	protected final String TEXT_13 = ";" + NL + "        InterfaceData.idRequestCount    = ";
	protected final String TEXT_14 = "::NumberofRequests;" + NL + "        InterfaceData.idResponseCount   = ";
	protected final String TEXT_15 = "::NumberofResponses;" + NL + "        InterfaceData.idAttributeCount  = ";
	protected final String TEXT_16 = "::NumberofAttributes;" + NL + NL + "        /**" + NL + "         * \\brief   The map of requests and responses" + NL + "         **/";
	protected final String TEXT_17 = NL + "        static const unsigned int RequestToResponseMap[] = " + NL + "        {";
	protected final String TEXT_18 = NL + "            ";
	protected final String TEXT_19 = "static_cast<unsigned int>( ";
	protected final String TEXT_20 = " ) // ";
	protected final String TEXT_21 = NL + "        };";
	/**
	 * Used instead of the array when there are no requests, since C++ does not allow an array with
	 * an empty initializer list; the map becomes a null pointer.
	 */
	protected final String TEXT_22 = NL + "        static const unsigned int * RequestToResponseMap = static_cast<const unsigned int *>(NULL); // REQUEST LIST EMPTY";
	protected final String TEXT_23 = NL + NL + "        /**" + NL + "         * \\brief   Initialization of map of parameter entry validation map in responses and in broadcasts" + NL + "         **/";
	protected final String TEXT_24 = NL + "        static const unsigned int ResponseParamStateMap[] = " + NL + "        {" + NL + "        /************************************************************************" + NL + "         * Responses" + NL + "         ************************************************************************/";
	protected final String TEXT_25 = ", // void ";
	protected final String TEXT_26 = NL + NL + "        /************************************************************************" + NL + "         * Broadcasts" + NL + "         ************************************************************************/";
	protected final String TEXT_27 = NL + NL + "        };";
	/**
	 * Null-pointer variant of ResponseParamStateMap, used only when both the response and
	 * broadcast lists are empty.
	 */
	protected final String TEXT_28 = NL + "        static const unsigned int * ResponseParamStateMap = static_cast<const unsigned int *>(NULL); // EMPTY RESPONSE AND BROADCAST LIST";
	protected final String TEXT_29 = NL + NL + "        InterfaceData.idRequestToResponseMap    = RequestToResponseMap;" + NL + "        InterfaceData.idResponseParamCountMap   = ResponseParamStateMap;" + NL + "        InterfaceData.idIsInitialized           = true;" + NL + "    }" + NL + "    return InterfaceData;" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_30 = " functions implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL;
	protected final String TEXT_31 = NL;
	protected final String TEXT_32 = "const NEService::SInterfaceData & ";
	protected final String TEXT_33 = "::CreateInterfaceData( void )" + NL + "{" + NL + "    return _getInterfaceData();" + NL + "}" + NL;
	protected final String TEXT_34 = "::eMessageIDs ";
	protected final String TEXT_35 = "::GetResponseId( ";
	/**
	 * The generated GetResponseId turns the message id into an index and returns MSG_ID_INVALID
	 * when that index is negative or not below idRequestCount, so the map is never read out of
	 * range.
	 */
	protected final String TEXT_36 = "::eMessageIDs reqId )" + NL + "{" + NL + "    const NEService::SInterfaceData & sid = _getInterfaceData();" + NL + NL + "    int index = GET_REQ_INDEX(reqId);" + NL + "    return  ( index >= 0 && index < static_cast<int>(sid.idRequestCount) ? static_cast<";
	protected final String TEXT_37 = "::eMessageIDs>(sid.idRequestToResponseMap[index]) : ";
	protected final String TEXT_38 = "::MSG_ID_INVALID );" + NL + "}" + NL;
	protected final String TEXT_39 = "::GetRequestId( ";
	protected final String TEXT_40 = "::eMessageIDs respId )" + NL + "{" + NL + "    const NEService::SInterfaceData & sid = _getInterfaceData();";
	protected final String TEXT_41 = NL + "    ";
	protected final String TEXT_42 = "::eMessageIDs result = ";
	/**
	 * The generated GetRequestId scans the request-to-response map linearly and stops at the first
	 * request whose entry equals the response id.
	 */
	protected final String TEXT_43 = "::MSG_ID_INVALID;" + NL + "    for ( unsigned int i = 0; result == ";
	protected final String TEXT_44 = "::MSG_ID_INVALID && i < ";
	protected final String TEXT_45 = "::NumberofRequests; ++ i )" + NL + "    {" + NL + "        result = sid.idRequestToResponseMap[i] == static_cast<unsigned int>(respId) ? ";
	protected final String TEXT_46 = "::RequestIds[i] : ";
	protected final String TEXT_47 = "::MSG_ID_INVALID;" + NL + "    }" + NL + "    " + NL + "    return result;" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// End generate ";
	protected final String TEXT_48 = " file" + NL + "//////////////////////////////////////////////////////////////////////////";
	
	/**
	 * Replaced with a new logger at the start of every generate call.
	 */
	protected CMFLogger mLogger = null;
	
	/**
	 * Returns a fixed placeholder when the element's description is empty; a null description
	 * throws from isEmpty.
	 */
	public String getDescription(IMFElement elem)
	{
		String description = elem.getDescription();
		return description.isEmpty() ? "DESCRIPTION MISSED" : description;
	}
	@Override
	public String generate(Object argument)
	{
		// Local buffer, so each call produces an independent result.
		final StringBuffer stringBuffer = new StringBuffer();
		mLogger = new CMFLogger(GenerateServiceNamespaceSource.class);
		// The argument must be a CMFServiceInterfaceGenerator whose document is a
		// CMFServiceInterfaceDocument; anything else throws ClassCastException here.
		CMFServiceInterfaceGenerator siGen					= ((CMFServiceInterfaceGenerator) argument);
		CMFServiceInterfaceDocument doc						= (CMFServiceInterfaceDocument) siGen.getDocument();
		CMFDate date										= siGen.getNow();
		// Formats the trailing comment text of each map entry in C++ form, using this instance's
		// separator.
		CMFAlign align										= new CMFAlign(doc, CMFAbstractDataType.eVariant.VariantCpp, NL);
		CMFSIOverview siOverview							= (CMFSIOverview) doc.getDocumentOverview();
		CMFSIMethodList ListMethods							= (CMFSIMethodList) doc.getMethodList();
		ArrayList<CMFRequestMethod> ListRequests			= ListMethods.getRequestList();
		ArrayList<CMFResponseMethod> ListResponses			= ListMethods.getResponseList();
		ArrayList<CMFInformationMethod> ListBroadcasts		= ListMethods.getBroadcastList();
		ArrayList<IMFServiceInterface> ListInterface		= doc.getInterfaceMembers(); 
		String ServiceName									= siOverview.getServiceName();
		String Namespace									= siGen.getNamespace();
		String HeaderFile									= siGen.getNamespaceHeader();
		String SourceFile									= siGen.getNamespaceSource();
		// Common pad width for the response ids in the request map, so the closing parentheses
		// line up; the width is computed over all interface members.
		int MessageMaxLen									= CMFAlign.getMessagesMaxLen(ListInterface, true);
		boolean isRemote									= siOverview.getRemote();
		String ExportValue									= siGen.getCommandLine().mLibraryExport;
		// Separator written before each request-map entry; set just before the request loop.
		String comma										= "";
		
		// The banner and includes are written first; the source file name appears both in the
		// begin marker and the file tag.
		stringBuffer.append(TEXT_1);
		stringBuffer.append( SourceFile );
		stringBuffer.append(TEXT_2);
		stringBuffer.append( date.year() );
		stringBuffer.append(TEXT_3);
		stringBuffer.append( ServiceName );
		stringBuffer.append(TEXT_4);
		stringBuffer.append( date.formatted() );
		stringBuffer.append(TEXT_5);
		stringBuffer.append( SourceFile );
		stringBuffer.append(TEXT_6);
		stringBuffer.append( ServiceName );
		stringBuffer.append(TEXT_7);
		stringBuffer.append( ServiceName );
		stringBuffer.append(TEXT_8);
		stringBuffer.append( HeaderFile );
		stringBuffer.append(TEXT_9);
		stringBuffer.append( ServiceName );
		stringBuffer.append(TEXT_10);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_11);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_12);
		// The overview's remote flag selects the NEService enumerator for the service type.
		stringBuffer.append( isRemote ? "ServiceRemote" : "ServiceLocal" );
		stringBuffer.append(TEXT_13);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_14);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_15);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_16);
		// Requests
		if ( ListRequests.size() > 0 )
		{
			stringBuffer.append(TEXT_17);
				// Starts as two spaces so the first entry lines up with later ", "-prefixed
				// entries; three requests produce "  a", ", b", ", c".
				comma = "  ";
				for ( CMFRequestMethod request : ListRequests )
				{
					CMFResponseMethod response					= request.getResponse();
					// A request without a response maps to Namespace::MSG_ID_NO_PROCEED, so the
					// array keeps exactly one entry per request, in request order.
					String respId											= (response != null ? response.getMessageId(true) : Namespace + "::MSG_ID_NO_PROCEED");
				
					stringBuffer.append(TEXT_18);
					stringBuffer.append( comma );
					stringBuffer.append("static_cast<unsigned int>( ");
					// Pads the id to MessageMaxLen before closing the cast.
					stringBuffer.append( CMFAlign.alignText(respId, MessageMaxLen) );
					stringBuffer.append(" ) // ");
					// The trailing comment names the request the entry belongs to.
					stringBuffer.append( align.getInterfaceAsMethod(request, true) );
					comma = ", ";
				}
			stringBuffer.append(TEXT_21);
		}
		else
		{
			stringBuffer.append(TEXT_22);
		}
		stringBuffer.append(TEXT_23);
		
		// One array serves both kinds: responses come first, then broadcasts, so with two
		// responses and one broadcast the broadcast's count is at index 2.
		if ( ListResponses.size() > 0 || ListBroadcasts.size() > 0 )
		{
			// The Responses heading and, below, the Broadcasts heading are written even when their
			// list is empty.
			stringBuffer.append(TEXT_24);
				for ( CMFResponseMethod response : ListResponses )
				{

					stringBuffer.append(TEXT_18);
					// Each entry is the element's child count followed by a comma; the trailing
					// comma after the last entry is allowed in a C++ initializer list.
					stringBuffer.append( response.getChildCount() );
					stringBuffer.append(TEXT_25);
					stringBuffer.append( align.getInterfaceAsMethod(response, true) );
				}
				stringBuffer.append(TEXT_26);
				for ( CMFInformationMethod broadcast : ListBroadcasts )
				{
					stringBuffer.append(TEXT_18);
					stringBuffer.append( broadcast.getChildCount() );
					stringBuffer.append(TEXT_25);
					stringBuffer.append( align.getInterfaceAsMethod(broadcast, true) );
				}
			stringBuffer.append(TEXT_27);
		}
		else
		{
			stringBuffer.append(TEXT_28);
		}
		// Stores both maps in the structure, marks it initialized and closes _getInterfaceData,
		// whichever branches were taken above.
		stringBuffer.append(TEXT_29);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_30);
		stringBuffer.append(TEXT_31);
		// The export macro from the command line, followed by a space, prefixes each exported
		// function only when it is non-empty; a null value would throw here.
		stringBuffer.append( !ExportValue.isEmpty() ? ExportValue + " " : "" );
		stringBuffer.append(TEXT_32);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_33);
		stringBuffer.append(TEXT_31);
		stringBuffer.append( !ExportValue.isEmpty() ? ExportValue + " " : "" );
		// GetResponseId returns and takes Namespace::eMessageIDs, so the namespace is written for
		// the return type, qualifier, parameter type and casts.
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_34);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_35);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_36);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_37);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_38);
		stringBuffer.append(TEXT_31);
		// GetRequestId is written with the same export prefix and return type as GetResponseId.
		stringBuffer.append( !ExportValue.isEmpty() ? ExportValue + " " : "" );
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_34);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_39);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_40);
		// Indents the declaration of the result variable inside the generated GetRequestId.
		stringBuffer.append( TEXT_41 );
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_42);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_43);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_44);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_45);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_46);
		stringBuffer.append( Namespace );
		stringBuffer.append(TEXT_47);
		// Closing marker repeats the source file name, and the final separator ends the output
		// with a line break.
		stringBuffer.append( SourceFile );
		stringBuffer.append(TEXT_48);
		stringBuffer.append(TEXT_31);
		return stringBuffer.toString();
	}
}
