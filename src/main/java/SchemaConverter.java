/*
 * Command-line tool that reads LDAPv3 schema text from standard input and writes slapd-style text
 * to standard output. The lexer and parser turn the input into a Vector of Printable objects, and
 * each object prints itself. The formats are fixed at construction, and convert() accepts only the
 * ldapV3-to-slapd pair.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

///////////////////////////////////////////////////////////////////////
//           S C H E M A   C O N V E R T E R     C L A S S
///////////////////////////////////////////////////////////////////////

class SchemaConverter {

    public static void main(String[] args) throws IOException {
        (new SchemaConverter(System.in,"ldapV3",
                                    System.out, "slapd",
                                    System.err)
        ).convert();
    }

    DataInputStream istream = null;
    PrintStream out = null;
    PrintStream err = null;
    String inputFormat = null;
    String outputFormat = null;

    SchemaConverter(InputStream i, String iFormat,
                    OutputStream o, String oFormat,
                    OutputStream e) {

        istream = new DataInputStream(i);
        out = new PrintStream(o);
        err = (e != null) ? new PrintStream(e) : null;
        inputFormat = iFormat;
        outputFormat = oFormat;
        // With no error stream, a notice is printed and errors go to the output stream instead.
        if (e == null) {
            out.println("No err given, using out instead");
            err = out;
        }
    }

    void convert() {
        // Calling equals on the constant lets a null format fall through to the error message.
        if (("ldapV3".equals(inputFormat)) &&
            ("slapd".equals(outputFormat)))
            convertLdapV3ToSlapd();
        else
            err.println("  Conversion ( " + inputFormat + " -> " +
                        outputFormat + " ) not supported. ");
    }

    void convertLdapV3ToSlapd() {

        LDAPv3SchemaLexer lex = null;
        LDAPv3SchemaParser parser = null;
        Vector schemaV = null;
        try {
            lex = new LDAPv3SchemaLexer(istream);
            lex.setFilename("<stdin>");
            parser = new LDAPv3SchemaParser(lex);
            // Every element of the returned vector must implement Printable, or the cast in
            // printInSlapdFormat fails.
            schemaV = parser.schema();
            printInSlapdFormat(schemaV);
        } catch (Exception e) {
            err.println("Error in line " + lex.getLine() +
                        " column " + lex.getColumn() + "\n");
            err.println(e);
            e.printStackTrace();
        }
    }


    public void printInLdapV3Format(Vector v) {
        Enumeration e = v.elements();
        Printable p;
        // Each element goes on its own line, in vector order.
        while (e.hasMoreElements()) {
            p = (Printable)e.nextElement();
            out.println(p.toLdapV3Format());
        }
    }

    public void printInSlapdFormat(Vector v) {
        Enumeration e = v.elements();
        Printable p;
        while (e.hasMoreElements()) {
            p = (Printable)e.nextElement();
            out.println(p.toSlapdFormat());
        }
    }
}
