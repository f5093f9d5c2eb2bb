/*
 * Lets the implemented service list act as an element of a service component document. Its element
 * identity is fixed: the name and description are empty, the id is 0, it is never deprecated, the
 * setters ignore their input, and clone returns null. Only copying from another container and
 * invalidate act on the list contents.
 */
package com.renradex.comp;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;
import com.renradex.common.CMFImplementedServiceList;
import com.renradex.common.CMFThreadElement;

public class CMFServicesImplemented extends CMFImplementedServiceList implements IMFElement {
    
	private static final long serialVersionUID = 8780386192326857124L;
	
	protected CMFServicesImplemented( CMFServiceComponentDocument doc )
	{
		super( doc );
	}

	@Override
	public void copy( IMFElement source ) {}

	@Override
	public void copy( IMFElementContainer source )
	{
		// A null source, a source of another type, or the list itself is rejected without change.
		if ( source == null || ! ( source instanceof CMFServicesImplemented ) || source == this ) {
			return;
		}

		final CMFServicesImplemented src = (CMFServicesImplemented)source;
		// The element copy has an empty body, so only the base copy changes the contents.
		copy( (IMFElement)src );
		super.copy( src );				// copy base members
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
}
