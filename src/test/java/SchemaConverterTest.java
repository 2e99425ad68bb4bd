/*
 * Tests SchemaConverter by feeding schema text through an in-memory stream and checking what it
 * writes to the output and error buffers. JUnit makes a new instance for each test, so every test
 * starts with empty buffers.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

///////////////////////////////////////////////////////////////////////
//      S C H E M A   C O N V E R T E R   T E S T
///////////////////////////////////////////////////////////////////////

public class SchemaConverterTest {

    /**
     * The second definition spells the keyword objectClass, so the expected output shows that both
     * spellings are accepted.
     */
    static final String SCHEMA =
        "# two descriptions\n" +
        "objectclass ( 2.5.6.6 NAME 'person' DESC 'A person' SUP top STRUCTURAL\n" +
        "    MUST ( sn $ cn ) MAY ( userPassword $ description ) )\n" +
        "objectClass ( 2.5.6.0 NAME 'top' OBSOLETE ABSTRACT MUST objectClass )\n";

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteArrayOutputStream err = new ByteArrayOutputStream();

    /**
     * Wraps the text's bytes as the input stream and runs the conversion, leaving all results in
     * out and err.
     */
    void convert(String in, String iFormat, String oFormat) {
        (new SchemaConverter(new ByteArrayInputStream(in.getBytes()), iFormat,
                             out, oFormat, err)).convert();
    }

    @Test
    public void convertsToSlapd() {
        convert(SCHEMA, "ldapV3", "slapd");
        // Carriage returns are stripped first, so the comparison holds whether lines end with \r\n
        // or \n.
        assertEquals("#  DESC A personoid: 2.5.6.6\n objectclass person\n" +
                     "    superior\n      top\n\n" +
                     "    requires\n      sn,\n      cn\n" +
                     "    allows\n      userPassword,\n      description\n" +
                     "# oid: 2.5.6.0\n objectclass top\n" +
                     "    requires\n      objectClass\n",
                     out.toString().replace("\r", ""));
        assertEquals("", err.toString());
    }

    @Test
    public void syntaxErrorGivesLineAndColumn() {
        // The first definition never closes its parenthesis, yet the error is expected on the
        // third line, and nothing may reach out.
        convert("objectclass ( 2.5.6.6 NAME 'person'\n  MUST cn\nobjectclass ( 2.5.6.0 )\n",
                "ldapV3", "slapd");
        assertEquals("", out.toString());
        assertTrue(err.toString().startsWith("Error in line 3 column 12"));
    }

    @Test
    public void otherFormatsAreNotSupported() {
        // Asking for the reverse direction must write nothing and report the requested pair.
        convert(SCHEMA, "slapd", "ldapV3");
        assertEquals("", out.toString());
        assertTrue(err.toString().contains("Conversion ( slapd -> ldapV3 ) not supported."));
    }

    @Test
    public void printsParsedSchemaInLdapV3Format() throws Exception {
        Vector v = new LDAPv3SchemaParser(new LDAPv3SchemaLexer(
            new ByteArrayInputStream(SCHEMA.getBytes()))).schema();
        // The input stream is null because printInLdapV3Format works on the already parsed vector.
        SchemaConverter c = new SchemaConverter(null, "ldapV3", out, "slapd", err);
        c.printInLdapV3Format(v);
        assertEquals("objectclass ( 2.5.6.6\n NAME person DESC A person SUP top" +
                     " MUST ( sn $ cn ) MAY ( userPassword $ description ) ) \n" +
                     "objectclass ( 2.5.6.0\n NAME top OBSOLETE  MUST objectClass ) \n",
                     out.toString().replace("\r", ""));
    }
}
