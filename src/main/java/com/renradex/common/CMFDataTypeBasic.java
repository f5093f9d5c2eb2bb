/*
 * Represents a predefined basic type whose kind is decided solely by its name: getBasicType maps
 * the exact names String, BinaryBuffer and DateTime to enum values and everything else to
 * BasicUnknown. clone hands back the same object and copy does nothing, so a basic type is shared
 * rather than duplicated between documents.
 */
package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

public class CMFDataTypeBasic extends CMFAbstractPredefinedType 
{
    private static final String NameString       = "String"; //$NON-NLS-1$
    private static final String NameBinaryBuffer = "BinaryBuffer"; //$NON-NLS-1$
    private static final String NameDateTime     = "DateTime"; //$NON-NLS-1$

    public static enum eBasicType
    {
        BasicUnknown,
        BasicString,
        BasicBinaryBuffer,
        BasicDateTime,
    };

    public static eBasicType getBasicType(CMFDataTypeBasic basic)
    {
        // A null type counts as an empty name and yields BasicUnknown.
        String name = basic != null ? basic.getName() : ""; //$NON-NLS-1$
        if ( name.isEmpty())
        {
            return eBasicType.BasicUnknown;
        }
        
        // Matching is case-sensitive, so a type named "string" maps to BasicUnknown.
        if ( NameString.equals(name) )
        {
            return eBasicType.BasicString;
        }
        else
        if ( NameBinaryBuffer.equals(name) )
        {
            return eBasicType.BasicBinaryBuffer;
        }
        else
        if ( NameDateTime.equals(name) )
        {
            return eBasicType.BasicDateTime;
        }
        else
        {
            return eBasicType.BasicUnknown;
        }
    }
    
    @Override
    public boolean isValid() 
    {
        return mName != null && !mName.isEmpty() ? true : false;
    }

    @Override
    public eDataType getDataType() 
    {
        return eDataType.DataTypeBasic;
    }

    @Override
    public IMFElement clone(CMFAbstractDocument document) 
    {
        return this;
    }

    @Override
    public void copy(IMFElement source) 
    {
        // nothing to do
    }

}
