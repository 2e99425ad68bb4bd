/*
 * Holds one LDAP object class definition, filled in through the setters, and renders it as text in
 * two schema syntaxes for the Printable interface. Each null field is left out of both outputs.
 * The two static helpers join the Vector fields, so every Vector is expected to hold strings that
 * are already in their final form; nothing is quoted or escaped.
 */
import java.util.Enumeration;
import java.util.Vector;

///////////////////////////////////////////////////////////////////////
//                    O B J E C T   C L A S S   C L A S S
///////////////////////////////////////////////////////////////////////

class ObjectClass implements Printable {

    String oid;
    String name;
    String description;
    /**
     * Superclass names; a one-element vector is cast to String by the list helpers, so elements
     * must be strings.
     */
    Vector superclasses;
    /**
     * Only the LDAPv3 output writes OBSOLETE; the slapd output ignores this flag.
     */
    boolean obsolete;
    Vector requiredAttributes;
    Vector optionalAttributes;


    ///////////////////////////////////////////////////////////////////////
    //  Printable Interface
    ///////////////////////////////////////////////////////////////////////

    public String toLdapV3Format()
    {
        String s;
        s =
            "objectclass ( " + oid + "\n" +
            (name != null ? (" NAME " + name) : "") +
            (obsolete      ?  " OBSOLETE "       : "") +
            (description != null ? (" DESC " + description) : "") +
            (superclasses != null ? (" SUP " +
               getAsLdapV3List(superclasses)) : "") +
            (requiredAttributes != null ? (" MUST " +
               getAsLdapV3List(requiredAttributes)) : "") +
            (optionalAttributes != null ? (" MAY " +
               getAsLdapV3List(optionalAttributes)) : "") +
            " ) ";
        return (s);
    }

    public String toSlapdFormat()
    {
        String s;
        // Superior, requires and allows each start their own indented section, with items
        // separated by a comma and a newline. Only the superior section ends with an extra
        // newline.
        s =
            "# " + (description != null ? (" DESC " + description) : "") +
            "oid: " + oid +
            "\n objectclass" + (name != null ? (" " + name) : "") +
            (superclasses != null ? ("\n    superior\n      " +
                getVectorAsList(superclasses, ",\n      ") +
                "\n") : "") +
            (requiredAttributes != null ? ("\n    requires\n      " +
                getVectorAsList(requiredAttributes, ",\n      ")) : "") +
            (optionalAttributes != null ? ("\n    allows\n      " +
                getVectorAsList(optionalAttributes, ",\n      ")) : "");
        return (s);
    }


    ///////////////////////////////////////////////////////////////////////
    //  set Methods
    ///////////////////////////////////////////////////////////////////////

    public void setName(String s)
    { name = s; }
    public void setDescription(String s)
    { description = s; }
    public void setObsolete(boolean b)
    { obsolete = b; }

    public void setOid(String s)
    { oid = s; }

    public void setSuperclasses(Vector v)
    { superclasses = v; }

    public void setRequiredAttributes(Vector v)
    { requiredAttributes = v; }

    public void setOptionalAttributes(Vector v)
    { optionalAttributes = v; }


    ///////////////////////////////////////////////////////////////////////
    //               u t i l i t y     M e t h o d s
    ///////////////////////////////////////////////////////////////////////
    //  getAsLdapV3List turns a Vector into an LDAPv3 format list of attributes

    public static String getAsLdapV3List(Vector v) {
        // A single element is returned bare, with no parentheses. An empty vector skips the loop
        // and yields "(  )".
        if (v.size() == 1)
            return((String)v.firstElement());

        StringBuffer sb = new StringBuffer("( ");

        for (Enumeration e = v.elements(); e.hasMoreElements();) {
            sb.append(e.nextElement());
            // The separator goes only between elements, so [a, b, c] becomes "( a $ b $ c )".
            if (e.hasMoreElements())
            sb.append(" $ ");
        }
        sb.append(" )");
        return(sb.toString());
    }

    /**
     * Joins the elements with the caller's separator and no brackets; an empty vector yields "".
     */
    public static String getVectorAsList(Vector v, String s) {
        if (v.size() == 1)
            return((String)v.firstElement());

        StringBuffer sb = new StringBuffer("");

        for (Enumeration e = v.elements(); e.hasMoreElements();) {
            sb.append(e.nextElement());
            if (e.hasMoreElements())
                sb.append(s);
        }
        return(sb.toString());
    }
}
