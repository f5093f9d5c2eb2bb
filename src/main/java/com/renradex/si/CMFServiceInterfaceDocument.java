/*
 * Models one service interface document. The constructor runs the base setup, then calls
 * initDocData and initDocument with the same paths. The init overrides supply the SI attribute
 * list, method list, overview and version. The queries read the method list, the attribute list
 * and the overview held in inherited fields: getInterfaceMembers merges the two lists, while
 * findRequests and getProxyParamList filter methods by their kind. XML root elements are written
 * as "ServiceInterface", and on read that name is matched ignoring case.
 */
package com.renradex.si;

import com.renradex.CMFAbstractDocument;
import com.renradex.CMFGlobal;
import com.renradex.CMFLogger;
import com.renradex.CMFVersion;
import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.common.CMFAbstractDocumentOverview;
import com.renradex.common.CMFAbstractMethod;
import com.renradex.common.CMFAbstractMethodList;
import com.renradex.common.CMFAbstractParam;
import com.renradex.common.CMFAttributeElement;
import com.renradex.common.CMFAttributeList;
import com.renradex.common.CMFParamElement;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CMFServiceInterfaceDocument extends CMFAbstractDataDocument
{
	/**
	 * Shared by all instances; existParam uses it to log parameter type clashes.
	 */
	private static CMFLogger 	sLog						= new CMFLogger(CMFAbstractDataDocument.class);
	/**
	 * Template that initVersion copies for each document.
	 */
	private static CMFVersion	sSupportedVersion			= new CMFVersion(1, 0, 0);
	
	public CMFServiceInterfaceDocument()
	{
		// Delegates with an empty file path, which in turn passes a null folder.
		this ("");
	}
	
	public CMFServiceInterfaceDocument(String filePath)
	{
		this(null, filePath);
	}
	
	public CMFServiceInterfaceDocument(String pathFolder, String pathFile)
	{
		super(pathFolder, pathFile);
		initDocData();
		initDocument(pathFolder, pathFile);
	}
	
	@Override
	protected CMFAttributeList initAttributeList()
	{
		return new CMFSIAttributeList(this);
	}

	@Override
	protected CMFAbstractMethodList initMethodList()
	{
		return new CMFSIMethodList(this);
	}

	@Override
	protected CMFAbstractDocumentOverview initDocumentOverview()
	{
		// The flag is true when the document file path is empty.
		return new CMFSIOverview(this, this.mDocumentFile.isEmpty());
	}

	@Override
	protected CMFVersion initVersion()
	{
		// Each document gets its own CMFVersion instance rather than the shared static
		// sSupportedVersion.
		return new CMFVersion(sSupportedVersion);
	}
	
	public final boolean isRemote()
	{
		// The cast holds because initDocumentOverview and cleanDocument both assign a
		// CMFSIOverview; any other overview type would throw ClassCastException here.
		return ((CMFSIOverview)this.mDocOverview).getRemote();
	}
	
	@Override
	public final boolean isDeprecated()
	{
		return this.mDocOverview.isDeprecated();
	}

	@Override
	public CMFAbstractDocument.eDocumentType getDocumentType()
	{
		return CMFAbstractDocument.eDocumentType.DocumentServiceInterface;
	}

	public static String getDefaultExtension()
	{
		return "siml";
	}
	
	@Override
	public String toString()
	{
		// Appends a modification marker, for example name "Light" with mIsModified set gives
		// "Light *".
		return this.mIsModified ? new StringBuilder(String.valueOf(getName())).append(" *").toString() : getName();
	}

	@Override
	public String getNewDocumentPath()
	{
		// Joins workspace root and file name with the platform separator, for example "/ws" and
		// "Light.siml" give "/ws/Light.siml" on Unix.
		return new StringBuilder(String.valueOf(this.mWorkspaceRoot)).append(File.separatorChar).append(this.getFileName()).toString();
	}

	@Override
	public final String getDocumentDefaultExtension()
	{
		return getDefaultExtension();
	}
	
	@Override
	protected void cleanDocument()
	{
		super.cleanDocument();
		// After the base reset, the overview is replaced by a fresh one whose flag is false.
		this.mDocOverview = new CMFSIOverview(this, false);
	}

	@Override
	public boolean isValidDocumentNode(Node rootNode)
	{
		// Null-safe, and accepts any letter case, so "serviceinterface" is valid too.
		if ( rootNode != null && rootNode.getNodeType() == Node.ELEMENT_NODE && "ServiceInterface".equalsIgnoreCase(rootNode.getNodeName()))
		{
			return true;
		}
		
		return false;
	}

	@Override
	protected Element createRootNode(Document doc)
	{
		return doc.createElement("ServiceInterface");
	}
	
	@Override
	protected final String getNewFileName()
	{
		return "NewServiceInterface";
	}
	
	@Override
	public String getInterfaceName()
	{
		return ((CMFSIOverview)mDocOverview).getInterfaceName();
	}
	
	/**
	 * Methods come first, then attributes, each in list order.
	 */
	public ArrayList<IMFServiceInterface> getInterfaceMembers()
	{
		ArrayList<IMFServiceInterface> result	= new ArrayList<>();
		
		for ( CMFAbstractMethod method : mMethodList )
		{
			// Each element must implement IMFServiceInterface, otherwise the cast throws
			// ClassCastException.
			result.add( (IMFServiceInterface)method );
		}
		
		for ( CMFAttributeElement attr : mAttributeList )
		{
			result.add( (IMFServiceInterface)attr );
		}
		
		return result;
	}
	
	/**
	 * A null response yields an empty list; otherwise it returns every request whose
	 * getRequestResponse() equals the given response.
	 */
	public ArrayList<CMFRequestMethod> findRequests(CMFResponseMethod response)
	{
		ArrayList<CMFRequestMethod>	result	= new ArrayList<>();
		
		if ( response != null ) {
			for ( CMFAbstractMethod method : mMethodList )
			{
				if ( method instanceof CMFRequestMethod )
				{
					CMFRequestMethod request	= (CMFRequestMethod)method;
					if ( response.equals(request.getRequestResponse()) )
						result.add(request);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Only response and broadcast methods contribute, and parameters are deduplicated by name, so
	 * the first occurrence is kept.
	 */
	public ArrayList<CMFParamElement> getProxyParamList()
	{
		ArrayList<CMFParamElement>	result	= new ArrayList<>();
		
		for ( CMFAbstractMethod method : mMethodList )
		{
			if (! (method instanceof CMFAbstractSIMethod) )
				continue;
			
			CMFAbstractSIMethod.eMethod	siMethod	= ((CMFAbstractSIMethod)method).getMethodType();
			if ( siMethod != CMFAbstractSIMethod.eMethod.MethodResponse && siMethod != CMFAbstractSIMethod.eMethod.MethodBroadcast )
				continue;
			
			ArrayList<CMFParamElement> listParams	= method.getParameterList();
			for ( CMFParamElement param : listParams )
			{
				if ( ! existParam(result, param) )
				{
					result.add(param);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Reports whether a parameter with the same name is already in the list; an empty list, a null
	 * list or a null param gives false.
	 */
	private static boolean existParam(ArrayList<CMFParamElement> listParams, CMFAbstractParam param)
	{
		boolean	result	= false;
		
		if ( listParams == null || listParams.isEmpty() || param == null )
			return result;
		
		String paramName	= param.getName();
		// Types are compared by their output in the default variant, not by object identity.
		String paramType	= param.getDataType().variantOutput(CMFGlobal.sDefaultVariant);
		
		for ( CMFAbstractParam entry : listParams )
		{
			String entryName	= entry.getName();
			String entryType	= entry.getDataType().variantOutput(CMFGlobal.sDefaultVariant);
			// A name match counts as existing even when the types differ. For example, with
			// "state: int" listed and "state: bool" checked, the clash is logged, true is
			// returned, and the bool entry is not added.
			if ( entryName.equals(paramName) )
			{
				if ( ! entryType.equals(paramType) )
				{
					sLog.err(new StringBuilder("The parameter [ ").append(paramName).append("] cannot be of 2 types: ").append(paramType).append(" and ").append(entryType).toString());
				}
				
				result	= true;
				break;
			}
		}
		
		return result;
	}

}
