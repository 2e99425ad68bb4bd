///////////////////////////////////////////////////////////////////////
//      P R I N T A B L E    I N T E R F A C E
///////////////////////////////////////////////////////////////////////

interface Printable {

    /**
     * Returns one schema element as LDAPv3 text.
     */
    public String toLdapV3Format();
    /**
     * Returns the same element in slapd configuration syntax.
     */
    public String toSlapdFormat();

}
