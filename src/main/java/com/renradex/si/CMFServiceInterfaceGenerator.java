/*
 * Generates C++ files for one service interface. generateCode builds the document from the command
 * line, derives class names and ten output paths from the service name, then writes five
 * header/source pairs in order: namespace, events, stub, proxy and client. During the run the
 * document is set on the command line and on CMFGlobal.sDocument. Templates receive this
 * generator, so they can read the names, paths, date and document through its getters. The command
 * line and document references are reset afterwards, including when initialization fails.
 */
package com.renradex.si;

import com.renradex.CMFCommandLine;
import com.renradex.CMFGlobal;
import com.renradex.CMFLogger;
import com.renradex.IMFCodeGenerator;
import com.renradex.IMFTemplateGenerator;
import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.generators.si.GenerateServiceClientHeader;
import com.renradex.generators.si.GenerateServiceClientSource;
import com.renradex.generators.si.GenerateServiceEventsHeader;
import com.renradex.generators.si.GenerateServiceEventsSource;
import com.renradex.generators.si.GenerateServiceNamespaceHeader;
import com.renradex.generators.si.GenerateServiceNamespaceSource;
import com.renradex.generators.si.GenerateServiceProxyHeader;
import com.renradex.generators.si.GenerateServiceProxySource;
import com.renradex.generators.si.GenerateServiceStubHeader;
import com.renradex.generators.si.GenerateServiceStubSource;
import com.renradex.util.CMFDate;
import com.renradex.util.CMFFile;

import java.io.FileWriter;
import java.io.IOException;

public class CMFServiceInterfaceGenerator implements IMFCodeGenerator
{
	private static final CMFLogger 				sLog								= new CMFLogger(CMFServiceInterfaceGenerator.class);
	
	/**
	 * Created once per generator, so every template calling getNow sees the same object.
	 */
	private final CMFDate						mNow								= new CMFDate();

	/**
	 * Non-null only while generateCode runs; getDocument and generateFile depend on it.
	 */
	private CMFCommandLine						mCurrentCmdLine					= null;
	private CMFServiceInterfaceDocument			mServiceDocument				= null;
	
	/**
	 * Output paths stay empty until initialize succeeds.
	 */
	private String								mNamespaceHeader				= "";
	private String								mNamespaceSource				= "";
	private String								mEventsHeader					= "";
	private String								mEventsSource					= "";
	private String								mStubHeader						= "";
	private String								mStubSource						= "";
	private String								mProxyHeader					= "";
	private String								mProxySource					= "";
	private String								mClientHeader					= "";
	private String								mClientSource					= "";

	/**
	 * Class names derived from the service name.
	 */
	private String 								mNamespace						= "";
	private String 								mStub							= "";
	private String 								mProxy							= "";
	private String 								mClient							= "";
	
	/**
	 * Event class names, also derived from the service name.
	 */
	private String								mEventRequest					= "";
	private String								mEventNotify					= "";
	private String 								mEventResponse					= "";
	private String 								mEventNotification				= "";
	private String 								mEventServiceAvailable			= "";
	
	public CMFDate getNow()
	{
		return mNow;
	}
	
	private boolean initialize(CMFCommandLine cmdLine)
	{
		// The document is built before any validity check, so an invalid command line still
		// triggers a document load.
		CMFServiceInterfaceDocument siDocument	= cmdLine != null ? new CMFServiceInterfaceDocument(cmdLine.mProjectRoot, cmdLine.mDocumentFile) : null;
		
		// siDocument is null only when cmdLine is null; either way the fields are left untouched
		// on a false return.
		if ( cmdLine == null || siDocument == null || siDocument.getDocumentOverview() == null )
			return false;
		
		if ( !cmdLine.isValid() || !siDocument.getDocumentOverview().isValid() )
			return false;
		
		// For a service named "Light" the lines below give "NELight", "CELightStub",
		// "CELightProxy", "CELightClientBase" and "CELightEvents".
		String serviceName					= siDocument.getDocumentOverview().getName();
		// Private files go to a "private/" subfolder of the target folder; public files go to the
		// target folder itself.
		String srcPrivate					= CMFFile.normalizePath(cmdLine.mTargetFolder, "private/");
		String srcPublic					= CMFFile.normalizePath(cmdLine.mTargetFolder, "");
		String events						= new StringBuilder("CE").append(serviceName).append("Events").toString();
		
		mCurrentCmdLine						= cmdLine;
		mServiceDocument					= siDocument;
		
		mNamespace							= new StringBuilder("NE").append(serviceName).toString();
		mStub								= new StringBuilder("CE").append(serviceName).append("Stub").toString();
		mProxy								= new StringBuilder("CE").append(serviceName).append("Proxy").toString();
		mClient								= new StringBuilder("CE").append(serviceName).append("ClientBase").toString();

		mEventRequest						= new StringBuilder("CE").append(serviceName).append("RequestEvent").toString();
		mEventNotify						= new StringBuilder("CE").append(serviceName).append("NotifyRequestEvent").toString();
		mEventResponse						= new StringBuilder("CE").append(serviceName).append("ResponseEvent").toString();
		mEventNotification					= new StringBuilder("CE").append(serviceName).append("NotificationEvent").toString();
		mEventServiceAvailable				= new StringBuilder("CE").append(serviceName).append("ServiceAvailableEvent").toString();
		
		// Namespace, stub and client headers are public; the events and proxy headers and every
		// source file are private.
		mNamespaceHeader					= CMFFile.normalizePath(srcPublic, new StringBuilder(mNamespace).append(".hpp").toString());
		mNamespaceSource					= CMFFile.normalizePath(srcPrivate, new StringBuilder(mNamespace).append(".cpp").toString());
		
		mEventsHeader						= CMFFile.normalizePath(srcPrivate, new StringBuilder(events).append(".hpp").toString());
		mEventsSource						= CMFFile.normalizePath(srcPrivate, new StringBuilder(events).append(".cpp").toString());
		
		mStubHeader							= CMFFile.normalizePath(srcPublic, new StringBuilder(mStub).append(".hpp").toString());
		mStubSource							= CMFFile.normalizePath(srcPrivate, new StringBuilder(mStub).append(".cpp").toString());
		
		mProxyHeader						= CMFFile.normalizePath(srcPrivate, new StringBuilder(mProxy).append(".hpp").toString());
		mProxySource						= CMFFile.normalizePath(srcPrivate, new StringBuilder(mProxy).append(".cpp").toString());
		
		mClientHeader						= CMFFile.normalizePath(srcPublic, new StringBuilder(mClient).append(".hpp").toString());
		mClientSource						= CMFFile.normalizePath(srcPrivate, new StringBuilder(mClient).append(".cpp").toString());

		return true;
	}

	public final String getEventServiceAvailable()
	{
		return mEventServiceAvailable;
	}

	public final String getEventNotification()
	{
		return mEventNotification;
	}

	public final String getEventResponse()
	{
		return mEventResponse;
	}

	public final String getEventNotify()
	{
		return mEventNotify;
	}

	public final String getEventRequest()
	{
		return mEventRequest;
	}

	public final String getClient()
	{
		return mClient;
	}

	public final String getProxy()
	{
		return mProxy;
	}

	public final String getStub()
	{
		return mStub;
	}

	public final String getNamespace()
	{
		return mNamespace;
	}

	public final String getNamespaceHeader()
	{
		return mNamespaceHeader;
	}

	public final String getNamespaceSource()
	{
		return mNamespaceSource;
	}

	public final String getEventsHeader()
	{
		return mEventsHeader;
	}

	public final String getEventsSource()
	{
		return mEventsSource;
	}

	public final String getStubHeader()
	{
		return mStubHeader;
	}

	public final String getStubSource()
	{
		return mStubSource;
	}

	public final String getProxyHeader()
	{
		return mProxyHeader;
	}

	public final String getProxySource()
	{
		return mProxySource;
	}

	public final String getClientHeader()
	{
		return mClientHeader;
	}

	public final String getClientSource()
	{
		return mClientSource;
	}

	@Override
	public boolean generateCode(CMFCommandLine cmdLine)
	{
		boolean result	= false;
		
		if ( initialize(cmdLine) )
		{
			// Set before any template runs, so getDocument and CMFGlobal.sDocument both return
			// this document during generation.
			cmdLine.mDocument	= mServiceDocument;
			CMFGlobal.sDocument	= mServiceDocument;
			
			// The && chain stops at the first failed step; files written by earlier steps stay on
			// disk.
			result	= generateNamespace() &&
					generateEvents() &&
					generateStub() &&
					generateProxy() &&
					generateClient();
		}
		
		// Runs whether or not initialize succeeded. getDocument then returns null even though
		// cmdLine.mDocument still holds the document.
		mCurrentCmdLine		= null;
		mServiceDocument	= null;
		CMFGlobal.sDocument	= null;
		
		return result;
	}

	@Override
	public CMFAbstractDataDocument getDocument()
	{
		return (mCurrentCmdLine != null ? mCurrentCmdLine.mDocument : null); 
	}

	@Override
	public CMFCommandLine getCommandLine()
	{
		return mCurrentCmdLine;
	}

	
	private boolean generateFile(String pathRelative, IMFTemplateGenerator genTemplate)
	{
		boolean	result		= false;
		
		// Relative paths are resolved against the project root; an empty result skips writing and
		// returns false.
		String filePath = CMFFile.getFilePath(mCurrentCmdLine.mProjectRoot, pathRelative);
		sLog.info(new StringBuilder("Resolved file path [ ").append(filePath).append(" ], going to generate file").toString());
		
		if (! filePath.isEmpty() )
		{
			// Missing parent directories are created before the file is opened.
			CMFFile.createFileDirectory(filePath);

			// The writer is closed also when the template or the write throws.
			try ( FileWriter writer	= new FileWriter(filePath) )
			{
				// The template receives this generator and reads names, paths and the document
				// through it.
				writer.write(genTemplate.generate(this));
				writer.flush();
				
				result	= true;
			}
			catch (IOException e)
			{
				e.printStackTrace();
				// IOException is logged and turned into a false result instead of propagating.
				sLog.err(new StringBuilder("Failed to create file ").append(filePath).toString(), e);
			}
		}
		
		return result;
	}

	private boolean generateNamespace()
	{
		// Each template factory is given CRLF as the line separator.
		IMFTemplateGenerator genHeader		= GenerateServiceNamespaceHeader.create("\r\n");
		IMFTemplateGenerator genSource		= GenerateServiceNamespaceSource.create("\r\n");
		
		// The source is written only if the header succeeds.
		if ( generateFile( getNamespaceHeader(), genHeader) && generateFile(getNamespaceSource(), genSource))
			return true;
		
		return false;
	}

	private boolean generateEvents()
	{
		IMFTemplateGenerator genHeader		= GenerateServiceEventsHeader.create("\r\n");
		IMFTemplateGenerator genSource		= GenerateServiceEventsSource.create("\r\n");
		
		if ( generateFile( getEventsHeader(), genHeader) && generateFile(getEventsSource(), genSource))
			return true;
		
		return false;
	}

	private boolean generateStub()
	{
		IMFTemplateGenerator genHeader		= GenerateServiceStubHeader.create("\r\n");
		IMFTemplateGenerator genSource		= GenerateServiceStubSource.create("\r\n");
		
		if ( generateFile( getStubHeader(), genHeader) && generateFile(getStubSource(), genSource))
			return true;
		
		return false;
	}

	private boolean generateProxy()
	{
		IMFTemplateGenerator genHeader		= GenerateServiceProxyHeader.create("\r\n");
		IMFTemplateGenerator genSource		= GenerateServiceProxySource.create("\r\n");
		
		if ( generateFile( getProxyHeader(), genHeader) && generateFile(getProxySource(), genSource))
			return true;
		
		return false;
	}

	private boolean generateClient()
	{
		IMFTemplateGenerator genHeader		= GenerateServiceClientHeader.create("\r\n");
		IMFTemplateGenerator genSource		= GenerateServiceClientSource.create("\r\n");
		
		if ( generateFile( getClientHeader(), genHeader) && generateFile(getClientSource(), genSource))
			return true;
		
		return false;
	}

}
