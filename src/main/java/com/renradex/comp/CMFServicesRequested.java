/*
 * Lets the requested component list act as an element of a service component document, with the
 * same fixed identity as the implemented services list: empty name and description, id 0, never
 * deprecated, setters that ignore their input, and a clone that returns null. It also adds entries
 * built from other component files on disk.
 */
package com.renradex.comp;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;
import com.renradex.common.CMFRequestedComponent;
import com.renradex.common.CMFRequestedComponentList;
import com.renradex.common.CMFRoleNameList;
import com.renradex.common.CMFThreadElement;

import java.io.File;

public class CMFServicesRequested extends CMFRequestedComponentList implements IMFElement {
    
	private static final long serialVersionUID = 1183009871011936846L;
	
	protected CMFServicesRequested( CMFServiceComponentDocument doc )
	{
		super( doc );
	}

	@Override
	public void copy( IMFElement source ) {}

	@Override
	public void copy( IMFElementContainer source )
	{
		// A null source, a source of another type, or the list itself is rejected without change.
		if ( source == null || ! ( source instanceof CMFServicesRequested ) || source == this ) {
			return;
		}

		final CMFServicesRequested src = (CMFServicesRequested)source;
		// The element copy has an empty body, so only the base copy changes the contents.
		copy( (IMFElement)src );
		super.copy( src );					// copy base members
	}
	
	@Override
	public IMFElement clone( CMFAbstractDocument document )
	{
		return null;
	}
	
	@Override
	public String getName()
	{
		return "";
	}

	@Override
	public void setName( String newName ) {}

	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId( int newId ) {}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public void setDescription( String description ) {}

	@Override
	public void invalidate() {
		clear();
	}
	
	@Override
	public boolean isDeprecated() {
		return false;
	}
	
	@Override
	public void markDeprecated( boolean isDeprecated, String hint ) {}
	
	@Override
	public String getDeprecatedHint()
	{
		return "";
	}
	
	@Override
	public void setDeprecatedHint( String hint ) {}

	@Override
	public int compareTo( IMFElement o )
	{
		// Sorts after any thread element and compares equal to every other element.
		if ( o instanceof CMFThreadElement ) {
			return 1;
		}
		
		return 0;
	}

	@Override
	public String toString() {
		return getName();
	}

	/**
	 * When the file at rootPath/location exists, this opens it as a service component document and
	 * copies its role names, its implemented services and the location into a new entry. The entry
	 * is appended and returned. When the file is missing, the result is null and the list is left
	 * unchanged.
	 */
	public CMFRequestedComponent newElement( String rootPath, String location )
	{
		CMFRequestedComponent result = null;
		
		File file = new File( rootPath, location );
		
		if ( file.exists() ) {
			CMFServiceComponentDocument source		= new CMFServiceComponentDocument( rootPath, location );
			CMFRoleNameList	roleNames				= source.getRoleNames();
			CMFServicesImplemented services	= source.getImplementedServices();
			result = newElement( true );
			result.copy( roleNames, services, location );
			addElement( result );
		}
		
		return result;
	}
}
