package com.renradex.si;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.common.CMFAbstractDocumentOverview;
import com.renradex.util.CMFAlign;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The design of overview page of the service interface document.
 */
public class CMFSIOverview extends CMFAbstractDocumentOverview implements IMFServiceInterface {
	
	/** Identifies that service is remote or local, if there is 		<br>
	 * no interaction between client and server during runtime then 	<br>
	 * all service methods are defined as local. */
	private		boolean		mIsRemote;

	/**
	 * Constructor with parent document.
	 * @param document	The parent document.
	 * @param setDefaults	Flag, indicating whether the default values should be set.
	 */
	public CMFSIOverview(CMFServiceInterfaceDocument document, boolean setDefaults) {

		super(document, setDefaults);

		if ( setDefaults ) {

			// The name is set only with defaults; mIsRemote stays false either way.
			mName = "NewServiceInterface";
		}
	}
	
	//////////////////////////////////////////////////////////////
	// 	Inherits Methods
	//////////////////////////////////////////////////////////////

	@Override
	public void copy(IMFElement elemSource) {

		// Copying from itself or from another element type does nothing.
		if ( elemSource instanceof CMFSIOverview && elemSource != this ) {

			CMFSIOverview src	= (CMFSIOverview)elemSource;
			super.copy( src );
			mIsRemote	= src.mIsRemote;
		}
	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {

		CMFSIOverview result = null;

		if ( document instanceof CMFServiceInterfaceDocument ) {

			result = new CMFSIOverview( (CMFServiceInterfaceDocument)document, true );
			// keep the element id of the new object
			int elemId	= result.mElemId;
			result.copy( this );
			// copy may overwrite the id with the source's; restoring it keeps the clone distinct
			// from its source.
			result.mElemId = elemId;
		}

		return result;
	}

	//////////////////////////////////////////////////////////////
	// 	Public methods
	//////////////////////////////////////////////////////////////	
	
	/**
	 * This value is true if this document is remote, otherwise it's false and all communication methods are internal.
	 * If isRemote is False, all interface methods are local, means there is no interaction between server and client 
	 * during the time.
	 * @return	Returns the status whether the service is remote or local.
	 */
	public final boolean getRemote() {
		return mIsRemote;
	}

	/**
	 * Sets remote flag value.
	 * @param value	The service remote flag value. If isRemote is False, all interface methods are local, means there is no 
	 *              interaction between server and client during the time.
	 */
	public final void setRemote(boolean value) {
		mIsRemote = value;
	}
	
	//////////////////////////////////////////////////////////////
	// 	Inherits Methods
	//////////////////////////////////////////////////////////////	

	@Override
	public void invalidate() {

		super.invalidate();
		// Invalidating also resets the service to local.
		mIsRemote = false;
	}

	//////////////////////////////////////////////////////////////
	// 	Inherits Methods
	//////////////////////////////////////////////////////////////
	
	@Override
	protected boolean parseOverviewNode(Node nodeOverview) {

		if ( super.parseOverviewNode(nodeOverview) ) {

			Node attrRemote = nodeOverview.getAttributes().getNamedItem("isRemote");
			// A missing attribute means local. Boolean.valueOf gives true only for "true",
			// ignoring case; any other value gives false.
			mIsRemote		= (attrRemote != null ? Boolean.valueOf( attrRemote.getNodeValue() ) : false);

			return true;
		}
		return false;
	}

	@Override
	protected org.w3c.dom.Element createOverviewNode(Document doc) {

		Element result	= super.createOverviewNode(doc);
		// Only true is written; an absent attribute reads back as false, so the value survives a
		// save and load.
		if ( mIsRemote ) { 
			
			result.setAttribute("isRemote", String.valueOf(mIsRemote));
		}

		return result;
	}

	//////////////////////////////////////////////////////////////
	// 	IMFServiceInterface Implementation
	//////////////////////////////////////////////////////////////

	@Override
	public eServiceInterface getInterfaceType() {
		return eServiceInterface.siOverview;
	}

	@Override
	public final String getServiceName() {
		// The service name is the overview's own name.
		return getName();
	}

	@Override
	public String getInterfaceName() {
		return getName();
	}

	@Override
	public String getMessageId(boolean withNamespace) {

		// The overview has no message id of its own. The result is either the namespace followed
		// by "::" or an empty string.
		StringBuilder result = new StringBuilder( "" );

		if ( withNamespace )
			result.append( CMFAlign.getNamespace( getServiceName() ) ).append( "::" );


		return result.toString();
	}
}
