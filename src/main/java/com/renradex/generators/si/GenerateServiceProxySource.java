/*
 * Builds, as one string, the C++ implementation file of a service interface proxy class. Its input
 * is the interface document held by the CMFServiceInterfaceGenerator passed to generate. The fixed
 * C++ text is kept in the TEXT_ fields, which each instance builds once from its line separator
 * NL. generate appends those fields in a strict order, filling the gaps with names from the
 * generator and the document, and loops over attributes, proxy parameters, requests, responses and
 * broadcasts. When the document is remote, requests are built with external event data and the two
 * response-event factories create real objects; otherwise they return NULL.
 */
package com.renradex.generators.si;

import com.renradex.CMFLogger;
import com.renradex.IMFElement;
import com.renradex.IMFTemplateGenerator;
import com.renradex.common.CMFAbstractDataType;
import com.renradex.common.CMFAttributeElement;
import com.renradex.common.CMFParamElement;
import com.renradex.si.CMFInformationMethod;
import com.renradex.si.CMFRequestMethod;
import com.renradex.si.CMFResponseMethod;
import com.renradex.si.CMFSIAttributeList;
import com.renradex.si.CMFSIMethodList;
import com.renradex.si.CMFSIOverview;
import com.renradex.si.CMFServiceInterfaceDocument;
import com.renradex.si.CMFServiceInterfaceGenerator;
import com.renradex.util.CMFAlign;
import com.renradex.util.CMFDate;
import com.renradex.util.CMFFile;

import java.util.ArrayList;

/**
 * Each instance owns its own line separator and the text fragments built from it, so instances
 * made with different separators can produce differently terminated output.
 */
public class GenerateServiceProxySource implements IMFTemplateGenerator
{
  /**
   * Hands a separator from create to the NL initializer while an instance is under construction;
   * it holds a value only inside create.
   */
  protected static String nl;
  /**
   * Synchronized because the shared static nl is set, read by the NL initializer during
   * construction, and reset in that order; a second thread running in between could give this
   * instance the wrong separator. Resetting nl to null lets a plain new instance fall back to the
   * system separator.
   */
  public static synchronized GenerateServiceProxySource create(String lineSeparator)
  {
    nl = lineSeparator;
    GenerateServiceProxySource result = new GenerateServiceProxySource();
    nl = null;
    return result;
  }

  /**
   * Instance fields are initialized in declaration order, so NL must stay above every TEXT_ field;
   * placed below them, it would still be null when they are built and the text "null" would appear
   * where line breaks belong.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The fragments are cut exactly where generate inserts a value, so each fragment ends at a gap
   * and the next one resumes after it; changing one fragment's ending means checking the append
   * that follows it.
   */
  protected final String TEXT_1 = "//////////////////////////////////////////////////////////////////////////" + NL + "// Begin generate ";
  protected final String TEXT_2 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "/************************************************************************" + NL + " * (c) copyright    ";
  protected final String TEXT_3 = NL + " *                  Create by RenraDex code generator tool from source ";
  protected final String TEXT_4 = "." + NL + " * Generated at     ";
  protected final String TEXT_5 = NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * \\file            ";
  protected final String TEXT_6 = NL + " * \\ingroup         ";
  protected final String TEXT_7 = " Service Interface" + NL + " * \\brief           This is an automatic generated code of ";
  /**
   * Opens the include list: the proxy header is inserted after it, and TEXT_9 closes one quoted
   * include and opens the next.
   */
  protected final String TEXT_8 = " Service Interface Proxy class implementation." + NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * Includes" + NL + " ************************************************************************/" + NL + "#include \"";
  protected final String TEXT_9 = "\"" + NL + "#include \"";
  protected final String TEXT_10 = "component/IEProxyListener.hpp\"" + NL + "#include \"";
  protected final String TEXT_11 = "base/CEThread.hpp\"" + NL + "#include \"";
  protected final String TEXT_12 = "trace/GETrace.h\"" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_13 = "::";
  protected final String TEXT_14 = " class implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "IMPLEMENT_RUNTIME_EVENT(";
  protected final String TEXT_15 = ", CEProxyBase::CEServiceAvailableEvent)" + NL + "";
  protected final String TEXT_16 = NL;
  /**
   * Body of the nested service-available event's constructor, which forwards the consumer to the
   * base event class.
   */
  protected final String TEXT_17 = "( IENotificationEventConsumer & consumer )" + NL + "    : CEProxyBase::CEServiceAvailableEvent  ( consumer )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + "";
  protected final String TEXT_18 = "::~";
  protected final String TEXT_19 = "( void )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_20 = " class implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// static function implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "const NEService::SInterfaceData & ";
  protected final String TEXT_21 = "::_createInterfaceData( void )" + NL + "{" + NL + "    return ";
  protected final String TEXT_22 = "::CreateInterfaceData( );" + NL + "}" + NL + NL + "CEProxyBase * ";
  /**
   * The default argument is kept only as a C++ comment, because a default value may appear only in
   * the declaration, not in the out-of-class definition.
   */
  protected final String TEXT_23 = "::_createProxy( const char * roleName, CEDispatcherThread * ownerThread /*= static_cast<CEDispatcherThread *>(NULL)*/ )" + NL + "{" + NL + "    return DEBUG_NEW ";
  protected final String TEXT_24 = "(roleName, ownerThread);" + NL + "}" + NL + "";
  protected final String TEXT_25 = " * ";
  protected final String TEXT_26 = "::CreateProxy( const char * roleName, IEProxyListener & connectListener, CEDispatcherThread & ownerThread )" + NL + "{" + NL + "    return static_cast<";
  protected final String TEXT_27 = " *>(CEProxyBase::FindOrCreateProxy( roleName" + NL + "                                                                        , ";
  protected final String TEXT_28 = "::CreateInterfaceData()" + NL + "                                                                        , connectListener" + NL + "                                                                        , &";
  protected final String TEXT_29 = "::_createProxy" + NL + "                                                                        , ownerThread) );" + NL + "}" + NL + "";
  protected final String TEXT_30 = "::CreateProxy( const char * roleName, IEProxyListener & connectListener, const char * ownerThread /*= static_cast<const char *>(NULL)*/ )" + NL + "{" + NL + "    return static_cast<";
  protected final String TEXT_31 = "::_createProxy" + NL + "                                                                        , ownerThread) );" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Constructor / Destructor" + NL + "//////////////////////////////////////////////////////////////////////////";
  protected final String TEXT_32 = "( const char * roleName, CEDispatcherThread * ownerThread /*= static_cast<CEDispatcherThread *>(NULL)*/ )" + NL + "    : CEProxyBase(roleName, ";
  /**
   * Ends the base-class initializer; attribute member initializers follow under the Attributes
   * banner, each prefixed by TEXT_34.
   */
  protected final String TEXT_33 = "::_createInterfaceData(), ownerThread)" + NL + "" + NL + "/************************************************************************" + NL + " * Attributes" + NL + " ************************************************************************/";
  protected final String TEXT_34 = NL + "    , ";
  protected final String TEXT_35 = NL + "" + NL + "/************************************************************************" + NL + " * Parameters" + NL + " ************************************************************************/";
  protected final String TEXT_36 = NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + "";
  protected final String TEXT_37 = "( void )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + NL + "/************************************************************************" + NL + " * Proxy base class overrides." + NL + " ************************************************************************/" + NL + NL + "CENotificationEvent * ";
  protected final String TEXT_38 = "::CreateNotificationEvent( const CENotificationEventData & data ) const" + NL + "{" + NL + "    return DEBUG_NEW ";
  protected final String TEXT_39 = "(data);" + NL + "}" + NL + NL + "CEServiceRequestEvent * ";
  protected final String TEXT_40 = "::CreateRequestEvent( const CEEventDataStream & args, unsigned int reqId )" + NL + "{" + NL + "    return DEBUG_NEW ";
  protected final String TEXT_41 = "(args, GetProxyAddress(), GetStubAddress(), reqId);" + NL + "}" + NL + NL + "CEServiceRequestEvent* ";
  protected final String TEXT_42 = "::CreateNotificationRequestEvent( unsigned int msgId, NEService::eRequestType reqType )" + NL + "{" + NL + "    return DEBUG_NEW ";
  protected final String TEXT_43 = "(GetProxyAddress(), GetStubAddress(), msgId, reqType);" + NL + "}" + NL + "";
  protected final String TEXT_44 = NL + "CERemoteResponseEvent * ";
  protected final String TEXT_45 = "::CreateRemoteResponseEvent(const IEInStream & stream) const" + NL + "{" + NL + "    return static_cast<CERemoteResponseEvent *>( DEBUG_NEW ";
  protected final String TEXT_46 = "(stream) );" + NL + "}";
  /**
   * Local-proxy variant of the remote response factory: it ignores the stream and returns NULL.
   * TEXT_50 does the same for the request-failed factory.
   */
  protected final String TEXT_47 = "::CreateRemoteResponseEvent(const IEInStream & /* stream */) const" + NL + "{" + NL + "    // Not relevant for local proxy" + NL + "    return static_cast<CERemoteResponseEvent *>(NULL);" + NL + "}";
  protected final String TEXT_48 = "::CreateRemoteRequestFailedEvent(const CEProxyAddress & addrProxy, unsigned int msgId, NEService::eResultType reason, unsigned int seqNr) const" + NL + "{" + NL + "    return static_cast<CERemoteResponseEvent *>( DEBUG_NEW ";
  protected final String TEXT_49 = "( addrProxy, reason, msgId, seqNr ) );" + NL + "}";
  protected final String TEXT_50 = "::CreateRemoteRequestFailedEvent(const CEProxyAddress & /* addrProxy */, unsigned int /* msgId */, NEService::eResultType /* reason */, unsigned int /* seqNr */) const" + NL + "{" + NL + "    // Not relevant for local proxy" + NL + "    return static_cast<CERemoteResponseEvent *>(NULL);" + NL + "}";
  protected final String TEXT_51 = NL + NL + "CEProxyBase::CEServiceAvailableEvent * ";
  protected final String TEXT_52 = "::CreateServiceAvailableEvent( IENotificationEventConsumer & consumer )" + NL + "{" + NL + "    return static_cast<CEProxyBase::CEServiceAvailableEvent *>( DEBUG_NEW ";
  protected final String TEXT_53 = "(consumer) );" + NL + "}" + NL + "" + NL + "void ";
  protected final String TEXT_54 = "::RegisterServiceListeners( void )" + NL + "{" + NL + "    CEProxyBase::RegisterServiceListeners( );";
  protected final String TEXT_55 = NL + "    ";
  protected final String TEXT_56 = "::AddListener(static_cast<IEEventConsumer &>(self()), mDispatcherThread );" + NL + "}" + NL + "" + NL + "void ";
  protected final String TEXT_57 = "::UnregisterServiceListeners( void )" + NL + "{";
  protected final String TEXT_58 = "::RemoveListener(static_cast<IEEventConsumer &>(self()), mDispatcherThread );";
  /**
   * Removes the service-available listener, then the base listeners, in reverse of the order
   * RegisterServiceListeners adds them.
   */
  protected final String TEXT_59 = "::RemoveListener(static_cast<IEEventConsumer &>(self()), mDispatcherThread );" + NL + "    CEProxyBase::UnregisterServiceListeners( );" + NL + "}" + NL + "" + NL + "/************************************************************************" + NL + " * Requests." + NL + " ************************************************************************/" + NL + " ";
  protected final String TEXT_60 = NL + "unsigned int ";
  protected final String TEXT_61 = "( ";
  protected final String TEXT_62 = " )" + NL + "{" + NL + "    static const ";
  protected final String TEXT_63 = "::eMessageIDs msgId = ";
  protected final String TEXT_64 = ";";
  protected final String TEXT_65 = NL + "    CEEventDataStream args(CEEventDataStream::";
  protected final String TEXT_66 = ");" + NL + "    IEOutStream & stream = args.GetStreamForWrite();";
  protected final String TEXT_67 = NL + "    stream << ";
  protected final String TEXT_68 = NL + "    SendRequestEvent( static_cast<unsigned int>(msgId), args, &caller );";
  protected final String TEXT_69 = NL + "    SendRequestEvent( static_cast<unsigned int>(msgId), CEEventDataStream::EmptyData, &caller );";
  /**
   * Closes a request that has a response by returning the proxy's sequence count, so the caller
   * gets a value that can identify the request.
   */
  protected final String TEXT_70 = NL + "    return mSequenceCount;" + NL + "}" + NL + "    ";
  protected final String TEXT_71 = NL + "void ";
  protected final String TEXT_72 = NL + "    SendRequestEvent( static_cast<unsigned int>(msgId), args, NULL );";
  protected final String TEXT_73 = NL + "    SendRequestEvent( static_cast<unsigned int>(msgId), CEEventDataStream::EmptyData, NULL );";
  protected final String TEXT_74 = NL + "}";
  protected final String TEXT_75 = NL + "/************************************************************************" + NL + " * Event processing." + NL + " ************************************************************************/" + NL + " " + NL + "/************************************************************************" + NL + " * IEProxyEventConsumer interface overrides." + NL + " ************************************************************************/" + NL + NL + "void ";
  protected final String TEXT_76 = "::ProcessResponseEvent( CEServiceResponseEvent & eventElem )" + NL + "{";
  protected final String TEXT_77 = " * eventResp = RUNTIME_CAST( &eventElem, ";
  protected final String TEXT_78 = " );" + NL + "    if (eventResp != NULL)" + NL + "        ProcessResponse( *eventResp );" + NL + "    else" + NL + "        ProcessProxyEvent( eventElem );" + NL + "}" + NL + NL + "void ";
  protected final String TEXT_79 = "::ProcessAttributeEvent( CEServiceResponseEvent & eventElem )" + NL + "{";
  protected final String TEXT_80 = " );" + NL + "    if (eventResp != NULL)" + NL + "        ProcessResponse( *eventResp );" + NL + "    else" + NL + "        ProcessProxyEvent( eventElem );" + NL + "}" + NL + NL + "/************************************************************************" + NL + " * Internal helper functions." + NL + " ************************************************************************/" + NL + NL + "DEF_TRACE_SCOPE(";
  protected final String TEXT_81 = "UpdateData);" + NL + "void ";
  protected final String TEXT_82 = "::UpdateData( ";
  protected final String TEXT_83 = " & eventElem, ";
  protected final String TEXT_84 = "::eMessageIDs respId )" + NL + "{" + NL + "    const IEInStream & stream = static_cast<const ";
  protected final String TEXT_85 = " &>(eventElem).GetData().GetReadStream();" + NL + "";
  protected final String TEXT_86 = NL + "    switch (respId)" + NL + "    {" + NL + "    /************************************************************************" + NL + "     * Update Response parameters" + NL + "     ************************************************************************/";
  protected final String TEXT_87 = NL + "    case ";
  protected final String TEXT_88 = ":";
  protected final String TEXT_89 = NL + "        stream >> mParam";
  protected final String TEXT_90 = NL + "        break;" + NL + "";
  protected final String TEXT_91 = NL + "    /************************************************************************" + NL + "     * Update Broadcast parameters" + NL + "     ************************************************************************/";
  protected final String TEXT_92 = NL + "    /************************************************************************" + NL + "     * Update Attribute values" + NL + "     ************************************************************************/";
  protected final String TEXT_93 = ":" + NL + "        stream >> ";
  protected final String TEXT_94 = ";" + NL + "        break;" + NL + "";
  protected final String TEXT_95 = NL + "    default:" + NL + "        {" + NL + "            TRACE_SCOPE(";
  /**
   * Default switch case for UpdateData: it traces an unexpected message ID together with the proxy
   * path and asserts.
   */
  protected final String TEXT_96 = "UpdateData);" + NL + "            TRACE_ERR(\"Unexpected response message ID [ %d ] received in proxy [ %s ]!\"" + NL + "                        , static_cast<int>(respId)" + NL + "                        , CEProxyAddress::ConvertAddressToPath(GetProxyAddress()).GetBuffer());" + NL + "            ASSERT(false);" + NL + "        }" + NL + "        break;" + NL + "    }";
  protected final String TEXT_97 = NL + "    TRACE_SCOPE(";
  /**
   * Used instead of the whole switch when there are no responses, broadcasts or attributes, so any
   * call to UpdateData is reported as unexpected.
   */
  protected final String TEXT_98 = "UpdateData);" + NL + "    TRACE_ERR(\"The response list is empty, it is unexpected response message ID [ %d ] in proxy [ %s ]!\"" + NL + "                , static_cast<int>(respId)" + NL + "                , CEProxyAddress::ConvertAddressToPath(GetProxyAddress()).GetBuffer());" + NL + "    ASSERT(false);";
  protected final String TEXT_99 = NL + "}" + NL + " " + NL + "void ";
  protected final String TEXT_100 = "::ProcessResponse( ";
  protected final String TEXT_101 = " & evenElem )" + NL + "{";
  protected final String TEXT_102 = "::eMessageIDs respId  = static_cast<";
  /**
   * Start of the ProcessResponse body. Invalid results change nothing, while error, busy and
   * canceled results map the request ID to its response ID through mProxyData.
   */
  protected final String TEXT_103 = "::eMessageIDs>(evenElem.GetResponseId());" + NL + "    NEService::eResultType resultType  = evenElem.GetResult();" + NL + NL + "    bool dataValid  = false;" + NL + "    bool setStates  = true;" + NL + NL + "    switch (resultType)" + NL + "    {" + NL + "    case NEService::RESULT_DATA_INVALID:" + NL + "    case NEService::RESULT_INVALID:" + NL + "        break;  // do nothing" + NL + NL + "    case NEService::RESULT_REQUEST_ERROR:" + NL + "    case NEService::RESULT_REQUEST_BUSY:" + NL + "    case NEService::RESULT_REQUEST_CANCELED:" + NL + "        respId      = static_cast<";
  protected final String TEXT_104 = "::eMessageIDs>( mProxyData.GetResponseId(static_cast<unsigned int>(respId)) );" + NL + "        setStates   = respId != ";
  protected final String TEXT_105 = "::MSG_ID_NO_PROCEED;" + NL + "        break;" + NL + NL + "    case NEService::RESULT_MESSAGE_UNDELIVERED:" + NL + "        if ( NEService::IsRequestId(respId) )" + NL + "            respId  = static_cast<";
  /**
   * Closes the ProcessResponse switch, where only OK results mark the data valid. The data is
   * updated only when valid, the state is set unless a case cleared setStates, and listeners are
   * always notified. The fragment ends with the closing banner.
   */
  protected final String TEXT_106 = "::MSG_ID_NO_PROCEED;            " + NL + "        break;" + NL + NL + "    case NEService::RESULT_OK:" + NL + "    case NEService::RESULT_DATA_OK:" + NL + "        dataValid   = true;" + NL + "        break;" + NL + NL + "    default:" + NL + "        setStates   = false;" + NL + "        break;" + NL + "    }" + NL + NL + "    if (dataValid == true)" + NL + "        UpdateData(evenElem, respId);" + NL + "    if (setStates == true)" + NL + "        SetState(static_cast<unsigned int>(respId), dataValid ? NEService::DATA_OK : NEService::DATA_INVALID);" + NL + NL + "    NotifyListeners(static_cast<unsigned int>(respId), resultType, evenElem.GetSequenceNumber());" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// End generate ";
  protected final String TEXT_107 = " file" + NL + "//////////////////////////////////////////////////////////////////////////";
  protected final String TEXT_108 = NL + " ";

  /**
   * Replaced with a fresh logger each time generate runs.
   */
  protected CMFLogger mLogger = null;

  /**
   * Returns the element's description, or the fixed text DESCRIPTION MISSED when it is empty; a
   * null description would throw at isEmpty.
   */
  public String getDescription(IMFElement elem)
  {
      String  description = elem.getDescription();
      return (description.isEmpty() ? "DESCRIPTION MISSED" : description);
  }

  /**
   * The argument must be a CMFServiceInterfaceGenerator; any other type throws ClassCastException
   * at the first cast below.
   */
  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    mLogger = new CMFLogger(GenerateServiceProxySource.class);
    CMFServiceInterfaceGenerator siGen     = (CMFServiceInterfaceGenerator) argument;
    CMFServiceInterfaceDocument  doc       = (CMFServiceInterfaceDocument) siGen.getDocument();
    CMFDate                      date      = siGen.getNow();
    // Aligns C++ declarations and initializers with this instance's separator, so aligned text
    // breaks lines the same way as the fragments.
    CMFAlign                     align     = new CMFAlign(doc, CMFAbstractDataType.eVariant.VariantCpp, NL);
    
    CMFSIOverview             siOverview   = (CMFSIOverview)doc.getDocumentOverview();
    CMFSIAttributeList             ListAttributes = (CMFSIAttributeList)doc.getAttributeList();
    CMFSIMethodList                      ListMethods    = (CMFSIMethodList)doc.getMethodList();
    ArrayList<CMFRequestMethod>          ListRequests   = ListMethods.getRequestList();
    ArrayList<CMFResponseMethod>         ListResponses  = ListMethods.getResponseList();
    ArrayList<CMFInformationMethod>      ListBroadcasts = ListMethods.getBroadcastList();
    // Proxy parameters become mParam-prefixed members, which the constructor initializes and
    // UpdateData fills from response and broadcast data.
    ArrayList<CMFParamElement>           ListParameters = doc.getProxyParamList();
    
    String                    ServiceName  = siOverview.getServiceName();
    String                    Namespace    = siGen.getNamespace();
    String                    HeaderFile   = siGen.getProxyHeader();
      String              SourceFile   = siGen.getProxySource();
      String      ProxyClass   = siGen.getProxy();
      // Derived from the header file name with '_' as separator; used below only as the prefix of
      // the UpdateData trace scope name.
      String      scope       = CMFFile.makeScope(HeaderFile, '_');
      boolean           isRemote    = doc.isRemote();
      // Relative include root prepended to the three framework headers, the proxy listener, thread
      // and trace headers, not to the service's own headers.
      String      AregSdkHeaders  = "areg/src/";
      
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
    // The proxy header is included first, then the events header; TEXT_9 is reused as the
    // separator between them.
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(siGen.getEventsHeader());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_12);
    // TEXT_13 supplies "::", so with proxy class P and event E the runtime macro receives P::E as
    // the nested event type.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(siGen.getEventServiceAvailable());
    stringBuffer.append(TEXT_14);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(siGen.getEventServiceAvailable());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(TEXT_16);
    // The event name appears twice to form the constructor P::E::E, and after TEXT_18 it forms the
    // destructor P::E::~E.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(siGen.getEventServiceAvailable());
    stringBuffer.append(TEXT_13);
    stringBuffer.append(siGen.getEventServiceAvailable());
    stringBuffer.append(TEXT_17);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(siGen.getEventServiceAvailable());
    stringBuffer.append(TEXT_18);
    stringBuffer.append(siGen.getEventServiceAvailable());
    stringBuffer.append(TEXT_19);
    // Static helpers: _createInterfaceData forwards to the namespace's CreateInterfaceData, and
    // _createProxy allocates a new proxy for a role name and owner thread.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(TEXT_16);
    // Two CreateProxy overloads, one taking a dispatcher thread reference and one taking a thread
    // name. Both pass _createProxy's address to FindOrCreateProxy, so the base can reuse an
    // existing proxy for the role or build one through that factory.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(TEXT_16);
    // Constructor P::P, whose base initializer passes the interface data from
    // _createInterfaceData.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_33);
    
  // Parameter members carry this prefix, so its length is added to the longest parameter name to
  // align them with attribute members. For example, attributes of up to 10 characters and
  // parameters of up to 6 give 6 + 6 = 12, and the larger value, 12, is passed to alignLength.
  String prefixParam  = "mParam";
  int AttrNameMaxLen= CMFAlign.getNamesMaxLen(ListAttributes);
  int ParamNameMaxLen  = CMFAlign.getNamesMaxLen(ListParameters) + prefixParam.length();
  int NameMaxLen= CMFAlign.alignLength(AttrNameMaxLen > ParamNameMaxLen ? AttrNameMaxLen : ParamNameMaxLen);

      // TEXT_34 starts with a new line and a comma, so every attribute initializer continues the
      // list begun by the base initializer; with no attributes, only the banner is emitted.
      for ( CMFAttributeElement attr : ListAttributes )
    {
    stringBuffer.append(TEXT_34);
    stringBuffer.append(align.initParam(attr, NameMaxLen,""));
    }
    stringBuffer.append(TEXT_35);
    
      // Same as the attribute loop, but each initializer is written with the mParam prefix,
      // matching the prefix counted in ParamNameMaxLen.
      for ( CMFParamElement param : ListParameters )
    {
    stringBuffer.append(TEXT_34);
    stringBuffer.append(align.initParam(param, NameMaxLen, "mParam"));
    }
    // Closes the constructor with an empty body, then emits the destructor P::~P and the
    // base-class overrides that follow it.
    stringBuffer.append(TEXT_36);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_37);
    // Each factory override allocates the event class the generator names for it: notification,
    // request, and notification request.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_39);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_41);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_43);
   
      // The response factory: a remote proxy builds the response event from the incoming stream,
      // and a local proxy gets the NULL stub. Both branches open with the same return type.
      if ( isRemote )
    {
      stringBuffer.append(TEXT_44);
      stringBuffer.append(ProxyClass);
      stringBuffer.append(TEXT_45);
      stringBuffer.append(siGen.getEventResponse());
      stringBuffer.append(TEXT_46);
       } else {
      stringBuffer.append(TEXT_44);
      stringBuffer.append(ProxyClass);
      stringBuffer.append(TEXT_47);
      }
    stringBuffer.append(TEXT_16);
    // Same remote/local choice for the request-failed factory, which passes the address, reason,
    // message ID and sequence number on to the response event.
    if ( isRemote )
    {
      stringBuffer.append(TEXT_44);
      stringBuffer.append(ProxyClass);
      stringBuffer.append(TEXT_48);
      stringBuffer.append(siGen.getEventResponse());
      stringBuffer.append(TEXT_49);
       } else {
      stringBuffer.append(TEXT_44);
      stringBuffer.append(ProxyClass);
      stringBuffer.append(TEXT_50);
      }
    // CreateServiceAvailableEvent allocates the nested P::E event. RegisterServiceListeners first
    // runs the base registration, then adds the response event's listener on the dispatcher
    // thread.
    stringBuffer.append(TEXT_51);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(siGen.getEventServiceAvailable());
    stringBuffer.append(TEXT_53);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_56);
    // UnregisterServiceListeners removes the response event listener first, then the
    // service-available listener and the base listeners (TEXT_59).
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_57);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_58);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(siGen.getEventServiceAvailable());
    stringBuffer.append(TEXT_59);
    
      // Each request becomes one proxy method. Its shape depends on whether the request has a
      // response: with one, it takes a caller and returns unsigned int; without one, it returns
      // void and passes NULL as caller.
      for ( CMFRequestMethod method : ListRequests )
      {
        CMFResponseMethod  response     = method.getRequestResponse();
        ArrayList<CMFParamElement>  listParams  = method.getParameterList();
        // Kept only when the request has no response and no parameters, producing "( void )".
        String strParams      = "void";
        
          // if there is a response
          if ( response != null ) 
        {
            // With a response, the caller consumer is always the first parameter. No request
            // parameters give "IENotificationEventConsumer & caller"; otherwise ", " and the
            // aligned parameter declarations are appended after it.
            strParams  = listParams.isEmpty() ? "IENotificationEventConsumer & caller" : new StringBuilder("IENotificationEventConsumer & caller, ").append(align.getInterfaceParameters(method, false)).toString();
    stringBuffer.append(TEXT_60);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(method.getInterfaceName());
    stringBuffer.append(TEXT_61);
    stringBuffer.append(strParams);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_63);
    // The request's message ID is stored in a function-local static const of the namespace's
    // eMessageIDs type.
    stringBuffer.append(method.getMessageId(true));
    stringBuffer.append(TEXT_64);
    
              // An argument stream is built only when there are parameters. The data kind is
              // external for a remote document and internal otherwise, and parameters are written
              // in the order of the parameter list.
              if ( listParams.isEmpty() == false )
          {
    stringBuffer.append(TEXT_65);
    stringBuffer.append(isRemote ? "EventDataExternal" : "EventDataInternal");
    stringBuffer.append(TEXT_66);
    
                for ( CMFParamElement param : listParams )
              {
    stringBuffer.append(TEXT_67);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_64);
    
                }
    // The request is sent with the caller's address, so the response can be routed back to that
    // consumer.
    stringBuffer.append(TEXT_68);
    } else {
    // A request without parameters sends the shared empty data object instead of building a
    // stream.
    stringBuffer.append(TEXT_69);
    }
    // Closes the method by returning the proxy's sequence count.
    stringBuffer.append(TEXT_70);
    
          } else {            

              // if there is not a response
            strParams  = listParams.isEmpty() ? strParams : align.getInterfaceParameters(method, false);
    // No-response variant: the signature uses the aligned parameters or "void", and the return
    // type is void.
    stringBuffer.append(TEXT_71);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(method.getInterfaceName());
    stringBuffer.append(TEXT_61);
    stringBuffer.append(strParams);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(method.getMessageId(true));
    stringBuffer.append(TEXT_64);
    
              // The argument stream is built exactly as in the response branch.
              if ( listParams.isEmpty() == false )
          {
    stringBuffer.append(TEXT_65);
    stringBuffer.append(isRemote ? "EventDataExternal" : "EventDataInternal");
    stringBuffer.append(TEXT_66);
    
                for ( CMFParamElement param : listParams )
              {
    stringBuffer.append(TEXT_67);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_64);
    
                }
    // No caller is attached, because no response is expected.
    stringBuffer.append(TEXT_72);
    } else {
    stringBuffer.append(TEXT_73);
    }
    // Closes the void method; unlike the other branch, it returns nothing.
    stringBuffer.append(TEXT_74);
    
          }
        }
    // ProcessResponseEvent and ProcessAttributeEvent both runtime-cast the event to the response
    // event class. On success they call ProcessResponse; otherwise the event goes to
    // ProcessProxyEvent.
    stringBuffer.append(TEXT_75);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_76);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_77);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_78);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_79);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_77);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_80);
    // The scope text is joined directly to UpdateData with nothing in between to form the trace
    // scope name, and the same joined name is reused by TRACE_SCOPE inside UpdateData.
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_81);
    // UpdateData receives the response event and message ID, then casts the event to read its data
    // stream.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_82);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_83);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_84);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_85);
    
      // The switch is emitted only when at least one response, broadcast or attribute exists;
      // otherwise UpdateData's body is just the trace error and assertion from TEXT_97 and
      // TEXT_98.
      if ( (ListResponses.size() > 0) || (ListBroadcasts.size() > 0) || (ListAttributes.size() > 0) )
    {
    stringBuffer.append(TEXT_86);
    
        // Each response gets one case that reads its parameters, in list order, into members named
        // mParam followed by the parameter name with no separator. For example, parameters a and b
        // produce "stream >> mParama;" and "stream >> mParamb;" before the break.
        for ( CMFResponseMethod method : ListResponses )
      {
        ArrayList<CMFParamElement>  listParams  = method.getParameterList();
    stringBuffer.append(TEXT_87);
    stringBuffer.append(method.getMessageId(true));
    stringBuffer.append(TEXT_88);
    
          for ( CMFParamElement param : listParams )
        {        
    stringBuffer.append(TEXT_89);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_64);
    
          }
    stringBuffer.append(TEXT_90);
    
      }
    stringBuffer.append(TEXT_91);
    
        // Broadcasts follow the same pattern as responses, reading into the same mParam members
        // under their own message IDs.
        for ( CMFInformationMethod method : ListBroadcasts )
      {
        ArrayList<CMFParamElement>  listParams  = method.getParameterList();
    stringBuffer.append(TEXT_87);
    stringBuffer.append(method.getMessageId(true));
    stringBuffer.append(TEXT_88);
    
          for ( CMFParamElement param : listParams )
        {        
    stringBuffer.append(TEXT_89);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_64);
    
          }
    stringBuffer.append(TEXT_90);
    
      }
    stringBuffer.append(TEXT_92);
    
        // Each attribute's case reads exactly one value, into the member named by the attribute's
        // interface name.
        for ( CMFAttributeElement attr : ListAttributes )
      {
    stringBuffer.append(TEXT_87);
    stringBuffer.append(attr.getMessageId(true));
    stringBuffer.append(TEXT_93);
    stringBuffer.append(attr.getInterfaceName());
    stringBuffer.append(TEXT_94);
    
      }
    // Closes the switch with the default case, which traces any unexpected ID under the same
    // scope.
    stringBuffer.append(TEXT_95);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_96);
    
    } else {
    // Emitted when nothing can arrive, so every call to UpdateData is traced as an error.
    stringBuffer.append(TEXT_97);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_98);
    }
    // Closes UpdateData and opens ProcessResponse for the response event type.
    stringBuffer.append(TEXT_99);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_100);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_101);
    // The namespace is inserted before each eMessageIDs and MSG_ID_NO_PROCEED reference. TEXT_104
    // is appended twice because the error case and the undelivered case both remap respId with the
    // same text.
    stringBuffer.append(TEXT_55);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_102);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_103);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_104);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_105);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_104);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_106);
    // Closing banner, naming the source file again to match the opening banner.
    stringBuffer.append(SourceFile);
    stringBuffer.append(TEXT_107);
    stringBuffer.append(TEXT_108);
      // The buffer holds only this call's output, so the same instance can be reused for another
      // document.
      return stringBuffer.toString();
  }
}
