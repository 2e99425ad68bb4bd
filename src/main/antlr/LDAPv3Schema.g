///////////////////////////////////////////////////////////////////////
//      L D A P v 3   S C H E M A   G R A M M A R   (ANTLR 2)
///////////////////////////////////////////////////////////////////////
//  Reads LDAPv3 objectclass descriptions (RFC 2252, 4.4) into a
//  Vector of ObjectClass.

header {
import java.util.Vector;
}

class LDAPv3SchemaParser extends Parser;

options {
    k = 1;
    defaultErrorHandler = false;
}

schema returns [Vector v = new Vector()]
{ ObjectClass o; }
    : ( o = objectClass { v.addElement(o); } )* EOF
    ;

//  NAME and DESC are kept without their quotes; the kind keyword is
//  accepted and not kept.
objectClass returns [ObjectClass o = new ObjectClass()]
{ Vector l; }
    : "objectclass" LPAREN id:WORD { o.setOid(id.getText()); }
      ( "name" n:QDSTRING { o.setName(n.getText()); } )?
      ( "desc" d:QDSTRING { o.setDescription(d.getText()); } )?
      ( "obsolete" { o.setObsolete(true); } )?
      ( "sup" l = oids { o.setSuperclasses(l); } )?
      ( "abstract" | "structural" | "auxiliary" )?
      ( "must" l = oids { o.setRequiredAttributes(l); } )?
      ( "may" l = oids { o.setOptionalAttributes(l); } )?
      RPAREN
    ;

//  One oid, or ( a $ b $ ... )
oids returns [Vector v = new Vector()]
{ String s; }
    : s = oid { v.addElement(s); }
    | LPAREN s = oid { v.addElement(s); }
      ( DOLLAR s = oid { v.addElement(s); } )* RPAREN
    ;

//  A keyword is also a name here, as in "MUST objectClass".
oid returns [String s = LT(1).getText()]
    : WORD | "objectclass" | "name" | "desc" | "obsolete" | "sup"
    | "abstract" | "structural" | "auxiliary" | "must" | "may"
    ;


class LDAPv3SchemaLexer extends Lexer;

options {
    k = 1;
    charVocabulary = '\3'..'\377';
    caseSensitiveLiterals = false;
    defaultErrorHandler = false;
}

LPAREN : '(' ;
RPAREN : ')' ;
DOLLAR : '$' ;

QDSTRING : '\''! ( ~( '\'' | '\n' | '\r' ) )* '\''! ;

WORD
options { testLiterals = true; }
    : ( 'a'..'z' | 'A'..'Z' | '0'..'9' | '-' | '.' )+
    ;

WS  : ( ' ' | '\t' | '\n' { newline(); }
      | '\r' ( options { greedy = true; } : '\n' )? { newline(); } )+
      { $setType(Token.SKIP); }
    ;

COMMENT : '#' ( ~( '\n' | '\r' ) )* { $setType(Token.SKIP); } ;
