package xmltv

/*
 * The XMLTV parser is parser.Parser; the xmltv sources name it XmltvParser.
 */

typealias XmltvParser = parser.Parser
