/*
 * Adds a list of role names to the base document overview of a data document. Role names are
 * created against the owning document, added and removed by name, and found by a linear scan.
 * Copying, invalidating, checking validity, parsing and writing XML each call the base class first
 * and then handle the role name list, so the list follows the base members through every step. An
 * overview counts as valid only when the base is valid and at least one role name is present.
 */
package com.renradex.comp;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.common.CMFAbstractDocumentOverview;
import com.renradex.common.CMFRoleName;
import com.renradex.common.CMFRoleNameList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CMFCompOverview extends CMFAbstractDocumentOverview {

	//////////////////////////////////////////////////////////////////////////
	// member variables
	//////////////////////////////////////////////////////////////////////////
	
	private final CMFRoleNameList	mRoleNames;

	//////////////////////////////////////////////////////////////////////////
	// constructors
	//////////////////////////////////////////////////////////////////////////
	
	public CMFCompOverview( CMFAbstractDataDocument document, boolean setDefaults )
	{
		super( document, setDefaults );
		
		// The list is bound to the same document as the overview, so role names created later
		// through mDocument belong to that document too.
		mRoleNames	= new CMFRoleNameList( document );	
	}
	
	//////////////////////////////////////////////////////////////////////////
	// inherited methods
	//////////////////////////////////////////////////////////////////////////
	
	@Override
	public void copy( IMFElement source )
	{
		// Objects of another type are ignored silently, and copying onto itself is skipped because
		// it would change nothing.
		if ( source instanceof CMFCompOverview && source != this ) {
			CMFCompOverview src = (CMFCompOverview)source;
			// Base members are copied first and role names second, the same order the other
			// overrides use.
			super.copy( src );		// copy base class structure
			mRoleNames.copy( src.mRoleNames );
		}
	}

	/**
	 * Builds a new overview with defaults in the target document and then overwrites its state
	 * from this one; the result is null when the target is not a data document.
	 */
	@Override
	public IMFElement clone( CMFAbstractDocument document )
	{
		IMFElement result = null;
		if ( document instanceof CMFAbstractDataDocument ) {
			result = (IMFElement)new CMFCompOverview( (CMFAbstractDataDocument)document, true );
			result.copy( this );
		}
		return result;
	}

	//////////////////////////////////////////////////////////////////////////
	// own access methods
	//////////////////////////////////////////////////////////////////////////

	public CMFRoleNameList getRoleNames()
	{
		return mRoleNames;
	}
	
	/**
	 * Returns true as soon as the list holds at least one role name.
	 */
	public boolean hasRoleNames()
	{
		if ( mRoleNames.isEmpty() )
			return false;
		
		return true;
	}

	/**
	 * Scans from index 0 and stops at the first element whose equals returns true for roleName; an
	 * empty list gives false.
	 */
	public boolean containsRole( String roleName )
	{
		boolean result = false;
		
		for ( int i = 0; ! result && i < mRoleNames.size(); ++i ) {
			result = mRoleNames.get( i ).equals( roleName );
		}
		return result;
	}
	
	/**
	 * Each call appends a new role name created with defaults for the owning document; this method
	 * does not call containsRole first.
	 */
	public void addRoleName( String newRoleName )
	{
		CMFRoleName roleName = new CMFRoleName( mDocument, true );
		roleName.setName( newRoleName );
		mRoleNames.addElement( roleName );
	}
	
	/**
	 * Removal by name is left to the list, and its result is passed back unchanged.
	 */
	public boolean removeRoleName( String roleName )
	{
		return mRoleNames.removeElement( roleName );
	}
	
	//////////////////////////////////////////////////////////////////////////
	// overwritten abstract methods
	//////////////////////////////////////////////////////////////////////////

	@Override
	public boolean isValid()
	{
		// For example, a valid base with two role names gives true, while a valid base with an
		// empty list gives false.
		if ( super.isValid() && ! mRoleNames.isEmpty() )
			return true;
		else
			return false;
	}

	@Override
	public void invalidate()
	{
		// Base members are reset first, then every role name is removed, so a following isValid
		// returns false.
		super.invalidate();	// invalidate base members
		mRoleNames.clear();
	}

	@Override
	protected boolean parseOverviewNode( Node node )
	{
		// Only base members are read here; role names are read from the child node.
		if ( ! super.parseOverviewNode( node ) ) {	// parse base members
			// The result is false only when the base parse fails.
			return false;
		}
		return true;
	}

	@Override
	protected void parseChildNode( Node childNode )
	{
		// Each child node is offered to the base class first and then to the role name list.
		super.parseChildNode( childNode );
		// The list takes only its "RoleNameList" node and ignores the others.
		mRoleNames.parseElement( childNode );
	}

	@Override
	protected Element createOverviewNode( Document doc )
	{
		Element elem = super.createOverviewNode( doc ); // create base members
		// The role name element is built only when the base produced an element, and it is
		// appended only when the list returns one.
		Element roleNames = elem != null ? mRoleNames.createElement( doc ) : null;
		if ( roleNames != null ) {
			elem.appendChild( roleNames );
		}

		return elem;
	}

}
