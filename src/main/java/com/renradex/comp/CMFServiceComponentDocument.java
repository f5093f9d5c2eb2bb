/*
 * Models a service component document made of an overview with role names, lists of implemented
 * and requested services, worker threads, and the constant and include lists from the base class.
 * When reading, each element child of a "ServiceComponent" root is matched by name, ignoring case,
 * and handed to the part it names. When writing, the parts are appended in a fixed order, and any
 * part that yields no element is skipped. Constructors create the overview, take the given lists
 * or create new ones, and only then call initDocument. Method lists are not supported here:
 * getMethodList returns null and initMethodList throws.
 */
package com.renradex.comp;

import com.renradex.CMFAbstractDocument;
import com.renradex.CMFVersion;
import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.common.CMFAbstractDocumentOverview;
import com.renradex.common.CMFAbstractMethodList;
import com.renradex.common.CMFDataTypeList;
import com.renradex.common.CMFRoleNameList;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CMFServiceComponentDocument extends CMFAbstractDataDocument {

	/**
	 * Version 1.0.0 is shared by every instance and returned by getSupportedVersion.
	 */
	private static CMFVersion		sSupportedVersion	= new CMFVersion( 1, 0, 0 );

	private CMFCompOverview		mOverview;

	private CMFServicesImplemented	mImplementedServices;
	private CMFServicesRequested	mRequiredServices;
	private CMFWorkerThreads		mWorkerThreads;

	/**
	 * An empty file path means the overview is created with defaults, as for a new document.
	 */
	public CMFServiceComponentDocument() 
	{
		this( "" );
	}

	public CMFServiceComponentDocument( String filePath )
	{
		this( null, filePath );
	}

	public CMFServiceComponentDocument( String pathFolder, String pathFile )
	{
		this( pathFolder, pathFile, null, null, null );
	}
	
	public CMFServiceComponentDocument( String pathFolder, String pathFile, 
										CMFServicesImplemented implServices, CMFServicesRequested reqServices, CMFWorkerThreads workerThreads )
	{
		super( pathFolder, pathFile );

		// Defaults are set only when pathFile is null or empty; for example, "Comp.scml" gives an
		// overview without defaults.
		mOverview			= new CMFCompOverview( this, ( pathFile == null || pathFile.isEmpty() ) ? true : false );
		
		// A list passed in is used as is; otherwise a new list owned by this document is created.
		mImplementedServices= implServices != null ? implServices : new CMFServicesImplemented( this );
		mRequiredServices	= reqServices != null ? reqServices : new CMFServicesRequested( this );
		mWorkerThreads		= workerThreads != null ? workerThreads : new CMFWorkerThreads( this );
		
		// This call comes after every part is assigned, so all parts already exist when the base
		// class sets the document up.
		initDocument( pathFolder, pathFile );
	}

	public final CMFServicesImplemented getImplementedServices()
	{
		return mImplementedServices;
	}
	
	public final CMFServicesRequested getRequiredServices()
	{
		return mRequiredServices;
	}
	
	public final CMFWorkerThreads getWorkerThreads()
	{
		return mWorkerThreads;
	}

	@Override
	public CMFAbstractMethodList getMethodList() {
		return null;
	}

	public CMFRoleNameList getRoleNames()
	{
		return mOverview.getRoleNames();
	}

	//////////////////////////////////////////////////////////////////////////
	// inherited abstract methods
	//////////////////////////////////////////////////////////////////////////
	
	@Override
	public CMFCompOverview getDocumentOverview()
	{
		return mOverview;
	}

	@Override
	public String getNewDocumentPath()
	{
		// For example, the name "Foo" gives the workspace root, the platform separator and
		// "Foo.scml".
		return mWorkspaceRoot + File.separatorChar + getName() + "." + getDocumentDefaultExtension() ;
	}

	@Override
	public eDocumentType getDocumentType() {
		return CMFAbstractDocument.eDocumentType.DocumentServiceComponent;
	}

	@Override
	public boolean isDeprecated() {
		// The deprecated state is kept only in the overview.
		return mOverview.isDeprecated();
	}

	@Override
	public final String getDocumentDefaultExtension() {
		return getDefaultExtension();
	}

	public static String getDefaultExtension() {
		return "scml";
	}

	//////////////////////////////////////////////////////////////////////////
	// overwritten abstract methods
	//////////////////////////////////////////////////////////////////////////

	@Override
	protected void parseChildNode( Node childNode )
	{
		// Check if node is valid
		if ( childNode == null || childNode.getNodeType() != Node.ELEMENT_NODE )
		{
			// Text, comment and other non-element nodes are skipped.
			return;
		}
		
		String nodeName = childNode.getNodeName();
		
		// Names are compared ignoring case, and children with any other name are ignored.
		if ( "Overview".equalsIgnoreCase( nodeName ) ) {
			getDocumentOverview().parseElement(  childNode );
		}
		else if ( "ProvidedServiceList".equalsIgnoreCase( nodeName ) ) {
			getImplementedServices().parseElement( childNode );
		}
		else if ( "DependentServiceList".equalsIgnoreCase( nodeName ) ) {
			getRequiredServices().parseElement( childNode );
		}
		else if ( "ThreadList".equalsIgnoreCase( nodeName ) ) {
			getWorkerThreads().parseElement( childNode );
		}
		else if ( "ConstantList".equalsIgnoreCase( nodeName ) ) {
			getConstantList().parseElement( childNode );
		}
		else if ( "IncludeList".equalsIgnoreCase( nodeName ) ) {
			getIncludeList().parseElement( childNode );
		}
	}

	@Override
	protected void appendChildNodes( Document doc, Node rootNode )
	{
		// The output order is overview, provided services, dependent services, threads, constants
		// and includes, which mirrors the names read in parseChildNode.
		Element overview = getDocumentOverview().createElement( doc );
		if ( overview != null ) {
			rootNode.appendChild( overview );
		}

		Element servicesProvided = getImplementedServices().createElement( doc );
		if ( servicesProvided != null ) {
			rootNode.appendChild( servicesProvided );
		}
		
		Element servicesDependent = getRequiredServices().createElement( doc );
		if ( servicesDependent != null ) {
			rootNode.appendChild( servicesDependent );
		}
		
		Element requiredThreads = getWorkerThreads().createElement( doc );
		if ( requiredThreads != null ) {
			rootNode.appendChild( requiredThreads );
		}
		
		Element constants = getConstantList().createElement( doc );
		if ( constants != null ) {
			rootNode.appendChild( constants );
		}

		Element includes = getIncludeList().createElement( doc );
		if ( includes != null ) {
			rootNode.appendChild( includes );
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// overwritten abstract methods
	//////////////////////////////////////////////////////////////////////////

	@Override
	protected void cleanDocument()
	{
		super.cleanDocument();
		
		// After the base cleanup, the overview is replaced by a new one without defaults;
		// getDocumentOverview and getRoleNames then return the new instance.
		mOverview = new CMFCompOverview( this, false );
	}

	@Override
	public CMFVersion getSupportedVersion() {
		return sSupportedVersion;
	}

	@Override
	public boolean isValidDocumentNode(Node rootNode)
	{
		// The root must be an element named "ServiceComponent", ignoring case.
		if ( rootNode != null && rootNode.getNodeType() == Node.ELEMENT_NODE && "ServiceComponent".equalsIgnoreCase( rootNode.getNodeName() ) ) {
			return true;
		}
		return false;
	}

	@Override
	protected Element createRootNode(Document doc) {
		
		return doc.createElement( "ServiceComponent" );
	}
	
	//////////////////////////////////////////////////////////////////////////
	// overwritten methods
	//////////////////////////////////////////////////////////////////////////
	
	@Override
	protected final String getNewFileName()
	{
		return "NewServiceComponent";
	}

	@Override
	public String toString()
	{
		String result = getName();
		// A modified document named "Foo" shows as "Foo *".
		if ( mIsModified ) {
			result += " *";
		}
		return result;
	}

	public void addDataTypes( CMFDataTypeList dataSource ) {
		mDataTypeList.addDataTypes( dataSource );
	}
	
	public void cleanTypes() {
		mDataTypeList.cleanTypes();
	}

	@Override
	protected CMFAbstractMethodList initMethodList() {
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	@Override
	protected CMFAbstractDocumentOverview initDocumentOverview()
	{
		// The overview gets defaults only when the relative path is empty.
		return new CMFCompOverview( this, mRelativePath.isEmpty() );
	}
}
