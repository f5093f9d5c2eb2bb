/*
 * Builds the text of a C++ source file that implements the event classes of one service interface.
 * It appends fixed template fragments, interleaved with names read from a service interface
 * generator. The generate method receives that generator as its argument and reads the service
 * name and remote flag from the document overview. It then writes four class sections in a fixed
 * order: request, notify request, response and notification events. The remote flag picks the
 * prefix of the base event classes and adds a stream-reading constructor to the first three
 * classes, while the NL field, fixed when an instance is built, supplies the line separator inside
 * every fragment.
 */
package com.renradex.generators.si;

import com.renradex.CMFLogger;
import com.renradex.IMFElement;
import com.renradex.IMFTemplateGenerator;
import com.renradex.si.CMFSIOverview;
import com.renradex.si.CMFServiceInterfaceDocument;
import com.renradex.si.CMFServiceInterfaceGenerator;
import com.renradex.util.CMFDate;

/**
 * Template generator whose instances hold the literal text fragments; create lets a caller choose
 * the line separator baked into those fragments when the instance is built.
 */
public class GenerateServiceEventsSource implements IMFTemplateGenerator
{
	/**
	 * Static handoff slot read only by the NL field initializer while a constructor runs, so its
	 * value at construction time decides the separator of that instance.
	 */
	protected static String nl;

	/**
	 * Synchronized because nl is shared static state: the lock keeps concurrent create calls from
	 * building an instance with another caller's separator between the assignment and the reset.
	 */
	public static synchronized GenerateServiceEventsSource create(String lineSeparator)
	{
		nl = lineSeparator;

		GenerateServiceEventsSource result = new GenerateServiceEventsSource();
		// Cleared after construction so that a later plain construction with new falls back to the
		// system separator instead of reusing this caller's value.
		nl = null;

		return result;
	}

	/**
	 * Evaluated during construction, for example create("\n") gives NL "\n", while a null nl gives
	 * the line.separator system property; it must stay declared above the TEXT fields, since their
	 * initializers concatenate it.
	 */
	public final String NL = (nl == null) ? (System.getProperties().getProperty("line.separator")) : (nl);
	/**
	 * Each TEXT field is the literal text between two substitution points; several, such as
	 * TEXT_10, TEXT_13, TEXT_15, TEXT_16, TEXT_17, TEXT_24, TEXT_26, TEXT_27 and TEXT_28, are
	 * reused across the class sections.
	 */
	protected final String TEXT_1 = "//////////////////////////////////////////////////////////////////////////" + NL + "// Begin generate ";
	protected final String TEXT_2 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "/************************************************************************" + NL + " * (c) copyright    ";
	protected final String TEXT_3 = NL + " *                  Create by Examplesoft code generator tool from source ";
	protected final String TEXT_4 = "." + NL + " * Generated at     ";
	protected final String TEXT_5 = NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * \\file            ";
	protected final String TEXT_6 = NL + " * \\ingroup         ";
	protected final String TEXT_7 = " Service Interface" + NL + " * \\brief           This is an automatic generated code of ";
	protected final String TEXT_8 = " Service Interface Event classes implementation." + NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * Include files" + NL + " ************************************************************************/" + NL + " #include \"";
	protected final String TEXT_9 = "\"" + NL + " " + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_10 = " class implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_11 = " class, Runtime implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "/**" + NL + " * \\brief   ";
	protected final String TEXT_12 = " Event runtime implementation" + NL + " **/" + NL + "IMPLEMENT_RUNTIME_EVENT( ";
	protected final String TEXT_13 = ", CE";
	protected final String TEXT_14 = "RequestEvent )" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_15 = " class, Constructors / Destructor" + NL + "//////////////////////////////////////////////////////////////////////////" + NL;
	protected final String TEXT_16 = NL;
	protected final String TEXT_17 = "::";
	protected final String TEXT_18 = "( const CEProxyAddress & fromSource, const CEStubAddress & toTarget, unsigned int reqId )" + NL + "    : CE";
	protected final String TEXT_19 = "RequestEvent( fromSource, toTarget, reqId )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL;
	protected final String TEXT_20 = "( const CEEventDataStream & args, const CEProxyAddress & fromSource, const CEStubAddress & toTarget, unsigned int reqId )" + NL + "    : CE";
	protected final String TEXT_21 = "RequestEvent( args, fromSource, toTarget, reqId, ";
	protected final String TEXT_22 = "::GetString( static_cast<";
	protected final String TEXT_23 = "::eMessageIDs>(reqId) ) )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL;
	/**
	 * Shared start of the stream-reading constructor for the request, notify and response classes;
	 * its base-class suffix and closing body come from TEXT_25, TEXT_32 or TEXT_43 respectively.
	 */
	protected final String TEXT_24 = "( const IEInStream & stream )" + NL + "    : CE";
	protected final String TEXT_25 = "RequestEvent( stream )" + NL + "{" + NL + "    ; // do nothing" + NL + "}    ";
	protected final String TEXT_26 = "::~";
	protected final String TEXT_27 = "( void )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_28 = " class, Runtime implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "IMPLEMENT_RUNTIME_EVENT( ";
	protected final String TEXT_29 = "NotifyRequestEvent )" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_30 = "( const CEProxyAddress & fromProxy, const CEStubAddress & toStub, unsigned int msgId, NEService::eRequestType reqType )" + NL + "    : CE";
	protected final String TEXT_31 = "NotifyRequestEvent( fromProxy, toStub, msgId, reqType )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL;
	protected final String TEXT_32 = "NotifyRequestEvent( stream )" + NL + "{" + NL + "    ; // do nothing" + NL + "}    ";
	protected final String TEXT_33 = "ResponseEvent )" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_34 = "( const CEProxyAddress & proxyTarget, NEService::eResultType result, unsigned int responseId, unsigned int seqNr /* = NEService::SEQUENCE_NUMBER_NOTIFY */ )" + NL + "    : CE";
	protected final String TEXT_35 = "ResponseEvent( proxyTarget, result, responseId, seqNr )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL;
	protected final String TEXT_36 = "( const CEEventDataStream & args, const CEProxyAddress & proxyTarget, NEService::eResultType result, unsigned int responseId, unsigned int seqNr /* = NEService::SEQUENCE_NUMBER_NOTIFY */ )" + NL + "    : CE";
	protected final String TEXT_37 = "ResponseEvent( args, proxyTarget, result, responseId, seqNr, ";
	protected final String TEXT_38 = "::GetString(static_cast<";
	protected final String TEXT_39 = "::eMessageIDs>(responseId)) )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL;
	protected final String TEXT_40 = "( const CEProxyAddress & proxyTarget, const CE";
	protected final String TEXT_41 = "ResponseEvent & source )" + NL + "    : CE";
	protected final String TEXT_42 = "ResponseEvent( proxyTarget, source )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL;
	protected final String TEXT_43 = "ResponseEvent( stream )" + NL + "{" + NL + "    ; // do nothing" + NL + "}    ";
	protected final String TEXT_44 = " class, Methods" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "CEServiceResponseEvent* ";
	protected final String TEXT_45 = "::CloneEventForTarget( const CEProxyAddress & target ) const" + NL + "{" + NL + "    return static_cast<CEServiceResponseEvent *>( DEBUG_NEW ";
	protected final String TEXT_46 = "(target, static_cast<const CE";
	protected final String TEXT_47 = "ResponseEvent &>(*this)) );" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_48 = ", CENotificationEvent )" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
	protected final String TEXT_49 = "( const CENotificationEventData & data )" + NL + "    : CENotificationEvent   ( data )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL;
	protected final String TEXT_50 = "( void )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// End generate ";
	protected final String TEXT_51 = " file" + NL + "//////////////////////////////////////////////////////////////////////////";

	/**
	 * Replaced with a fresh logger at the start of every generate call.
	 */
	protected CMFLogger	mLogger		= null;

	/**
	 * Returns the element's description, or the placeholder text "DESCRIPTION MISSED" when the
	 * description is empty, so generated documentation never gets a blank brief.
	 */
	public String getDescription(IMFElement elem)
	{
	    String description = elem.getDescription(); 
	    return (description.isEmpty() == true ? "DESCRIPTION MISSED" : description);
	}

	/**
	 * The argument must be a CMFServiceInterfaceGenerator whose document overview is a
	 * CMFSIOverview; any other type fails with a ClassCastException at the casts below.
	 */
	@Override
	public String generate(Object argument) {
	  final StringBuffer stringBuffer = new StringBuffer();
	  mLogger	= new CMFLogger(GenerateServiceEventsSource.class);

	  final CMFServiceInterfaceGenerator siGen	= (CMFServiceInterfaceGenerator)argument;
	  final CMFServiceInterfaceDocument doc	= (CMFServiceInterfaceDocument)siGen.getDocument();
	  final CMFDate date	= siGen.getNow();
	  final CMFSIOverview siOverview = (CMFSIOverview)doc.getDocumentOverview();

	  final String ServiceName = siOverview.getServiceName();
	  final String Namespace = siGen.getNamespace();
	  final String HeaderFile = siGen.getEventsHeader();
	  final String SourceFile = siGen.getEventsSource();
	  final boolean isRemote	= siOverview.getRemote();
	  // Appended after "CE" to form base class names; for a remote service TEXT_13, eventBase and
	  // TEXT_14 produce ", CERemoteRequestEvent )" inside the IMPLEMENT_RUNTIME_EVENT line.
	  final String eventBase = isRemote == true ? "Remote" : "Local";
	  final String AregSdkHeaders = "areg/src/";

	  stringBuffer.append(TEXT_1);
	  stringBuffer.append(SourceFile);
	  stringBuffer.append(TEXT_2);
	  stringBuffer.append(date.year());
	  stringBuffer.append(TEXT_3);
	  stringBuffer.append(ServiceName);
	  stringBuffer.append(TEXT_4);
	  stringBuffer.append(date.formatted());
	  stringBuffer.append(TEXT_5);
	  stringBuffer.append(SourceFile);
	  stringBuffer.append(TEXT_6);
	  stringBuffer.append(ServiceName);
	  stringBuffer.append(TEXT_7);
	  stringBuffer.append(ServiceName);
	  stringBuffer.append(TEXT_8);
	  stringBuffer.append(HeaderFile);
	  stringBuffer.append(TEXT_9);
	  // Request event section: class banner, runtime banner with brief, runtime macro, then the
	  // constructor banner.
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_10);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_11);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_12);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_13);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_14);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_15);
	  // TEXT_15 already ends in a separator, so this extra one leaves a blank line before each
	  // constructor definition.
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_18);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_19);
	  // Constructor taking an argument stream; the base call gets
	  // Namespace::GetString(static_cast<Namespace::eMessageIDs>(reqId)) as an extra argument, so
	  // Namespace must name the scope that declares eMessageIDs.
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_20);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_21);
	  stringBuffer.append(Namespace);
	  stringBuffer.append(TEXT_22);
	  stringBuffer.append(Namespace);
	  stringBuffer.append(TEXT_23);
	  // Only a remote service gets the IEInStream constructor, which rebuilds the event from a
	  // stream through the base class.
	  if (isRemote == true) {
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_24);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_25);
	  }
	  // TEXT_25 ends with spaces rather than a newline, so these two separators close that line
	  // and leave a blank one; for a local service they follow TEXT_23 instead.
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventRequest());
	  stringBuffer.append(TEXT_26);
	  stringBuffer.append(siGen.getEventRequest());
	  // TEXT_27 closes the destructor body and opens the next banner with "// ", so the following
	  // append supplies the next class name.
	  stringBuffer.append(TEXT_27);
	  // Notify request section: same shape as the request section, but TEXT_28 has no brief block,
	  // and the constructor takes a message id and request type instead of an argument stream.
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_10);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_28);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_13);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_29);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_15);
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_30);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_31);
	  if (isRemote == true) {
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_24);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_32);
	  }
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_26);
	  stringBuffer.append(siGen.getEventNotify());
	  stringBuffer.append(TEXT_27);
	  // Response section: constructors from a result, from an argument stream, and a copy for
	  // another proxy target, plus the stream constructor when the service is remote.
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_10);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_28);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_13);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_33);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_15);
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_34);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_35);
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_36);
	  stringBuffer.append(eventBase);
	  // Like the request section, the message id is turned into text through the namespace's
	  // GetString, here using responseId.
	  stringBuffer.append(TEXT_37);
	  stringBuffer.append(Namespace);
	  stringBuffer.append(TEXT_38);
	  stringBuffer.append(Namespace);
	  stringBuffer.append(TEXT_39);
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventResponse());
	  // Copy constructor taking a target proxy and a source of the base response type;
	  // CloneEventForTarget below relies on it.
	  stringBuffer.append(TEXT_40);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_41);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_42);
	  if (isRemote == true) {
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_24);
	  stringBuffer.append(eventBase);
	  stringBuffer.append(TEXT_43);
	  }
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_26);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_27);
	  // Methods section: CloneEventForTarget allocates a new response event from the target and
	  // this object cast to its CE-prefixed base response type, returning it as
	  // CEServiceResponseEvent.
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_44);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_45);
	  stringBuffer.append(siGen.getEventResponse());
	  stringBuffer.append(TEXT_46);
	  stringBuffer.append(eventBase);
	  // TEXT_47 ends the method and opens the next banner, which the notification class name
	  // completes.
	  stringBuffer.append(TEXT_47);
	  // Notification section: its base is CENotificationEvent directly, with no eventBase prefix
	  // and no remote-only constructor; it has only a data constructor and a destructor.
	  stringBuffer.append(siGen.getEventNotification());
	  stringBuffer.append(TEXT_10);
	  stringBuffer.append(siGen.getEventNotification());
	  stringBuffer.append(TEXT_28);
	  stringBuffer.append(siGen.getEventNotification());
	  stringBuffer.append(TEXT_48);
	  stringBuffer.append(siGen.getEventNotification());
	  stringBuffer.append(TEXT_15);
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventNotification());
	  stringBuffer.append(TEXT_17);
	  stringBuffer.append(siGen.getEventNotification());
	  stringBuffer.append(TEXT_49);
	  stringBuffer.append(TEXT_16);
	  stringBuffer.append(siGen.getEventNotification());
	  stringBuffer.append(TEXT_26);
	  stringBuffer.append(siGen.getEventNotification());
	  // TEXT_50 closes the destructor and opens the end banner, which repeats the source file
	  // name.
	  stringBuffer.append(TEXT_50);
	  stringBuffer.append(SourceFile);
	  stringBuffer.append(TEXT_51);
	  // A final separator ends the last banner line, so the generated file finishes with a
	  // newline.
	  stringBuffer.append(TEXT_16);
	  return stringBuffer.toString();
	}
}
