/*
 * Builds an SvgImage tree from an SVG stream by acting as its own SAX handler. parse sets up the
 * reader, and the parser then calls back in order: startDocument creates the image, startElement
 * creates a node for each known element and attaches it under currentNode, characters gathers
 * text, and endElement moves back up to the parent. The helper methods turn attribute strings into
 * lengths, matrices, paths, paints and style values. They share one TextScanner obtained through
 * scannerFor and release it in a finally block. All parse state lives in instance fields, so an
 * instance handles one stream at a time, and reset must clear it before the next parse.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.debug.Debug;
import fr.pcsoft.wdjava.core.util.IoUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;

import java.io.Closeable;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Extends DefaultHandler2 so one object can be both the SAX content handler and the extension
 * handler registered in parse.
 */
public class SvgParser extends DefaultHandler2 {
	/**
	 * Sentinel for "no value". nextInt returns it when no integer can be read, and
	 * parseFontShorthand uses it for a font style or weight that was not given.
	 */
	private static final int UNSET_INT = Integer.MIN_VALUE;
	
	/**
	 * Image under construction, created in startDocument and returned by parse; reset sets it back
	 * to null.
	 */
	private SvgImage document = null;
	/**
	 * Node that newly created elements are attached to. startElement moves it down into each new
	 * SvgGroup, and endElement moves it back to the parent when a container closes.
	 */
	private SvgNode currentNode = null;
	/**
	 * Scanner shared by the attribute parsers through scannerFor; a new one replaces it while the
	 * current one is still in use.
	 */
	private TextScanner scanner = null;
	/**
	 * True between the start and end of one of the two capture tags (textTagName or textElement).
	 * While it is set, characters goes to textBuffer instead of the node tree.
	 */
	private boolean inText = false;
	/**
	 * Name of the capture tag currently open; endElement uses it to decide where the buffered text
	 * is stored.
	 */
	private String currentTag = null;
	/**
	 * Created on the first characters call inside a capture tag and nulled when that tag ends, so
	 * an empty capture stores nothing.
	 */
	private StringBuilder textBuffer = null;
	/**
	 * While true, every element and all character data are ignored.
	 */
	private boolean skipping = false;
	/**
	 * Depth of nesting inside the skipped element. It starts at 1 on the skipped element itself,
	 * so its own end tag brings it to 0 and ends skipping.
	 */
	private int skipDepth = 0;
	/**
	 * Set from bit 0 of the flags passed to parse. When set, endElement stops the parse at the
	 * first closing element once the document has a root.
	 */
	private boolean strictMode = false;
	
	/**
	 * The string constants below are written exactly once, by the static initializer, before any
	 * parser instance exists.
	 */
	private static final String namespaceUri;
	private static final String textElement;
	private static final String rgbPrefix;
	private static final String svgTag;
	private static final String noneValue;
	private static final String currentColorValue;
	private static final String autoValue;
	private static final String textTagName;
	private static final String urlPrefix;
	/**
	 * Messages and keywords addressed by position; methods below refer to entries by index, so
	 * changing an index changes behaviour.
	 */
	private static final String[] decodeTable;
	static {
		// The size must cover the highest index used anywhere in the class, which is 98.
		String[] table = new String[99];
		// Each constant is built by passing the char array from toCharArray through decodeChars.
		namespaceUri = decodeChars(toCharArray(""));
		textElement = decodeChars(toCharArray(""));
		rgbPrefix = decodeChars(toCharArray(""));
		svgTag = decodeChars(toCharArray(""));
		noneValue = decodeChars(toCharArray(""));
		currentColorValue = decodeChars(toCharArray(""));
		autoValue = decodeChars(toCharArray(""));
		textTagName = decodeChars(toCharArray(""));
		urlPrefix = decodeChars(toCharArray(""));
		table[0] = decodeChars(toCharArray(""));
		table[1] = decodeChars(toCharArray(""));
		table[2] = decodeChars(toCharArray(""));
		table[3] = decodeChars(toCharArray(""));
		table[4] = decodeChars(toCharArray(""));
		table[5] = decodeChars(toCharArray(""));
		table[6] = decodeChars(toCharArray(""));
		table[7] = decodeChars(toCharArray(""));
		table[8] = decodeChars(toCharArray(""));
		table[9] = decodeChars(toCharArray(""));
		table[10] = decodeChars(toCharArray(""));
		table[11] = decodeChars(toCharArray(""));
		table[12] = decodeChars(toCharArray(""));
		table[13] = decodeChars(toCharArray(""));
		table[14] = decodeChars(toCharArray(""));
		table[15] = decodeChars(toCharArray(""));
		table[16] = decodeChars(toCharArray(""));
		table[17] = decodeChars(toCharArray(""));
		table[18] = decodeChars(toCharArray(""));
		table[19] = decodeChars(toCharArray(""));
		table[20] = decodeChars(toCharArray(""));
		table[21] = decodeChars(toCharArray(""));
		table[22] = decodeChars(toCharArray(""));
		table[23] = decodeChars(toCharArray(""));
		table[24] = decodeChars(toCharArray(""));
		table[25] = decodeChars(toCharArray(""));
		table[26] = decodeChars(toCharArray(""));
		table[27] = decodeChars(toCharArray(""));
		table[28] = decodeChars(toCharArray(""));
		table[29] = decodeChars(toCharArray(""));
		table[30] = decodeChars(toCharArray(""));
		table[31] = decodeChars(toCharArray(""));
		table[32] = decodeChars(toCharArray(""));
		table[33] = decodeChars(toCharArray(""));
		table[34] = decodeChars(toCharArray(""));
		table[35] = decodeChars(toCharArray(""));
		table[36] = decodeChars(toCharArray(""));
		table[37] = decodeChars(toCharArray(""));
		table[38] = decodeChars(toCharArray(""));
		table[39] = decodeChars(toCharArray(""));
		table[40] = decodeChars(toCharArray(""));
		table[41] = decodeChars(toCharArray(""));
		table[42] = decodeChars(toCharArray(""));
		table[43] = decodeChars(toCharArray(""));
		table[44] = decodeChars(toCharArray(""));
		table[45] = decodeChars(toCharArray(""));
		table[46] = decodeChars(toCharArray(""));
		table[47] = decodeChars(toCharArray(""));
		table[48] = decodeChars(toCharArray(""));
		table[49] = decodeChars(toCharArray(""));
		table[50] = decodeChars(toCharArray(""));
		table[51] = decodeChars(toCharArray(""));
		table[52] = decodeChars(toCharArray(""));
		table[53] = decodeChars(toCharArray(""));
		table[54] = decodeChars(toCharArray(""));
		table[55] = decodeChars(toCharArray(""));
		table[56] = decodeChars(toCharArray(""));
		table[57] = decodeChars(toCharArray(""));
		table[58] = decodeChars(toCharArray(""));
		table[59] = decodeChars(toCharArray(""));
		table[60] = decodeChars(toCharArray(""));
		table[61] = decodeChars(toCharArray(""));
		table[62] = decodeChars(toCharArray(""));
		table[63] = decodeChars(toCharArray(""));
		table[64] = decodeChars(toCharArray(""));
		table[65] = decodeChars(toCharArray(""));
		table[66] = decodeChars(toCharArray(""));
		table[67] = decodeChars(toCharArray(""));
		table[68] = decodeChars(toCharArray(""));
		table[69] = decodeChars(toCharArray(""));
		table[70] = decodeChars(toCharArray(""));
		table[71] = decodeChars(toCharArray(""));
		table[72] = decodeChars(toCharArray(""));
		table[73] = decodeChars(toCharArray(""));
		table[74] = decodeChars(toCharArray(""));
		table[75] = decodeChars(toCharArray(""));
		table[76] = decodeChars(toCharArray(""));
		table[77] = decodeChars(toCharArray(""));
		table[78] = decodeChars(toCharArray(""));
		table[79] = decodeChars(toCharArray(""));
		table[80] = decodeChars(toCharArray(""));
		table[81] = decodeChars(toCharArray(""));
		table[82] = decodeChars(toCharArray(""));
		table[83] = decodeChars(toCharArray(""));
		table[84] = decodeChars(toCharArray(""));
		table[85] = decodeChars(toCharArray(""));
		table[86] = decodeChars(toCharArray(""));
		table[87] = decodeChars(toCharArray(""));
		table[88] = decodeChars(toCharArray(""));
		table[89] = decodeChars(toCharArray(""));
		table[90] = decodeChars(toCharArray(""));
		table[91] = decodeChars(toCharArray(""));
		table[92] = decodeChars(toCharArray(""));
		table[93] = decodeChars(toCharArray(""));
		table[94] = decodeChars(toCharArray(""));
		table[95] = decodeChars(toCharArray(""));
		table[96] = decodeChars(toCharArray(""));
		table[97] = decodeChars(toCharArray(""));
		table[98] = decodeChars(toCharArray(""));
		decodeTable = table;
	}
	
	/**
	 * Package-private, so instances are created only from inside this package.
	 */
	SvgParser(){}
	
	/**
	 * Bit 0 of flags selects strict mode; the other bits are not read. Returns the image built
	 * from the stream or throws SvgParseException.
	 */
	public SvgImage parse(InputStream input, int flags) throws SvgParseException {
		try {
			strictMode = (flags & 1) > 0;
			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// External entities are never needed to read an image
				try {
					// Turning off external entities keeps the parser from fetching outside
					// resources. Parsers that reject these features are tolerated by the empty
					// catch.
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception ignored) {}
				SAXParser parser = factory.newSAXParser();
				XMLReader reader = parser.getXMLReader();
				reader.setContentHandler(this);
				// Registers this object again under the reader property named by decodeTable[46].
				// It can serve there because DefaultHandler2 implements the SAX extension handler
				// interfaces.
				reader.setProperty(decodeTable[46], this);
				InputSource source = new InputSource(input);
				reader.parse(source);
				return document;
			} catch (SvgSaxException e){
				if (document == null) throw new SvgParseException(decodeTable[47]);
				return document;
			} catch (Exception e) {
				throw new SvgParseException(e.getMessage());
			}
		} finally {
			// The stream is closed in every case, whether parsing succeeded or failed, so callers
			// must not read from it afterwards.
			IoUtils.closeQuietly((Closeable) input);
		}
	}
	
	/**
	 * Clears the tree and scanner references. startDocument resets the remaining flags and checks
	 * that document is null, so reset is needed before the same instance parses another stream.
	 */
	public void reset() {
		document = null;
		currentNode = null;
		scanner = null;
		currentTag = null;
		textBuffer = null;
	}

	/**
	 * Character data takes one of three routes. Inside a capture tag it is appended to textBuffer.
	 * Inside a container it becomes an SvgText child, and because SAX may split one run of text
	 * over several calls, it is merged into an existing trailing SvgText. Anywhere else, or while
	 * skipping, it is dropped.
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (!skipping) {
			if (inText) {
				if (textBuffer == null) textBuffer = new StringBuilder(length);
				textBuffer.append(ch, start, length);
			} else if (currentNode instanceof SvgContainer) {
				SvgContainer e = (SvgContainer)currentNode;
				SvgNodeBase last = e.getLastChild();
				if (last instanceof SvgText) {
					((SvgText)last).appendText(new String(ch, start, length));
				} else e.addChild(new SvgText(new String(ch, start, length)));
			}
		}
	}

	/**
	 * Mirrors startElement, so the moves of currentNode stay balanced with the moves made there.
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		// Inside a skipped subtree only the depth counter changes; the element that started the
		// skip brings the depth to 0 and ends skipping.
		if (skipping) {
			if (--skipDepth <= 0)
				skipping = false;
		} else if (StringUtils.isEmpty(uri) || uri.equals(svgTag)) {
			// This branch handles every element except the end of a capture tag. It is taken when
			// localName is not textElement and, in addition, either no capture is open or the name
			// is not textTagName.
			if ((!inText 
					|| !localName.equals(textTagName)) && !localName.equals(textElement)) {
				ElementType elementType = ElementType.getElementByName(localName);
				// Trimming runs before the move up on the next line, so currentNode is still the
				// text element that is closing and its whole subtree gets trimmed.
				if (elementType == ElementType.text) trimText(currentNode, false, false);
				// Relies on isContainer matching the element types whose nodes are SvgGroup, since
				// only those moved currentNode down in startElement.
				if (elementType.isContainer()) currentNode = currentNode.getParent();
				// In strict mode the first closing element after a root exists ends the parse.
				// parse catches the exception and returns the partial image.
				if (strictMode && document.getRoot() != null)
					throw new SvgSaxException();
			} else {
				// Ends the capture. The buffered text becomes the image name or the text element
				// content depending on which tag opened the capture.
				inText = false;
				if (textBuffer != null) {
					if (currentTag.equals(textTagName)) 
						document.setName(textBuffer.toString());
					else if (currentTag.equals(textElement))
						document.setTextElementContent(textBuffer.toString());
				}
				// Cleared so the next capture starts from an empty buffer.
				textBuffer = null;
			}
		}
	}
	
	// Collapses the white space around text nodes, keeping one separating space between siblings
	private void trimText(SvgNode node, boolean isFirst, boolean isLast) {
		// These defaults produce a single space and are used only when a whitespace-only text node
		// sits between two siblings.
		int count = 1;
		int start = 0;
		// Containers recurse into their children, telling each child whether it is first or last
		// so that edge text loses its outer spaces.
		if (node instanceof SvgContainer) {
			SvgContainer container = (SvgContainer)node;
			int childCount = container.getChildCount();
			int index = 0;
			for (SvgNodeBase child : container.getChildren()) {
				trimText(child, index == 0, index >= childCount - 1);
				index++;
			}
		} else if (node instanceof SvgText) {
			SvgText textNode = (SvgText)node;
			String text = textNode.getText();
			if (!StringUtils.isEmpty(text)) {
				int length = text.length();
				char[] chars = text.toCharArray();
				int first;
				// Any char up to and including ' ' counts as white space, so control chars are
				// trimmed too; first ends at the first visible char, or at length if there is
				// none.
				for (first = 0; first < length; first++) {
					if (chars[first] > ' ') break;
				}
				int remaining;
				// remaining ends as the length of the span from first to the last visible char, or
				// 0 when the text is all white space.
				for (remaining = length - first; remaining > 0; remaining--) {
					if (chars[first + remaining - 1] > ' ') break;
				}
				if (remaining != 0) {
					// One space is kept before the text unless the node is its parent's first
					// child. For "  ab  " as a middle child: first=2, remaining=2, then first=1
					// with chars[1]=' ' and remaining=3.
					if (first > 0 && !isFirst) {
						first--;
						chars[first] = ' ';
						remaining++;
					}
					start = first;
					count = remaining;
					// One trailing space is kept unless the node is the last child. Continuing the
					// example, start=1 and count=3, and 4<6 gives count=4 and the result " ab ".
					if (start + count < text.length() && !isLast) {
						chars[start + count] = ' ';
						count++;
					}
				} else if (!isFirst && !isLast) {
					chars[0] = ' ';
				} else {
					// An all-white-space first or last child becomes empty: start equals the
					// length and count is 0.
					start = first;
					count = remaining;
				}
				textNode.setText(new String(chars, start, count));
			}
		}
	}

	/**
	 * Starts a fresh image and clears all flags. The check expects reset to have been called after
	 * any earlier parse.
	 */
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		Debug.check(document == null, decodeTable[0]);
		document = new SvgImage();
		currentNode = document;
		inText = false;
		currentTag = null;
		textBuffer = null;
		skipping = false;
		skipDepth = 0;
	}

	/**
	 * Creates the node for an element, attaches it, reads its attributes, and descends into it
	 * when it is a group.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Nested elements inside a skipped subtree only deepen the skip counter.
		if (skipping) ++skipDepth;
		else if (!StringUtils.isEmpty(uri) && !uri.equals(svgTag))
			return;
		else {
			// Capture tags create no node; their text is gathered in textBuffer until endElement.
			if (localName.equals(textTagName) || localName.equals(textElement)) {
				inText = true;
	            currentTag = localName;
			} else {
				SvgBaseElement newElement = null;
				// Maps each known element type to the node class that holds it. Types without a
				// case here create no node, but their children are still processed.
				switch (ElementType.getElementByName(localName)) {
					case svg:
						newElement = new SvgRootElement();
						break;
					case view:
					case svgImage:
						newElement = new MatrixElement();
						break;
					case symbol:
						newElement = new SymbolElement();
						break;
					case svgGroup:
						newElement = new MatrixGroup();
						break;
					case svgPath:
						newElement = new PathElement();
						break;
					case svgRect:
						newElement = new RectElement();
						break;
					case svgCircle:
						newElement = new CircleAttributes();
						break;
					case svgEllipse:
						newElement = new EllipseAttributes();
						break;
					case svgLine:
						newElement = new LineAttributes();
						break;
					case clipPath:
						newElement = new ShapeProperties();
						break;
					case text:
						newElement = new MatrixElement2();
						break;
					case textPath:
						newElement = new TextPathOffset();
						break;
					case svgPaint:
						newElement = new SvgPaintElement();
						break;
					case svgPolygon:
						newElement = new PolygonElement();
						break;
					case svgPolyline:
						newElement = new PolylineElement();
						break;
					case use:
						newElement = new UseElement();
						break;
					// Logs the element and skips its whole subtree. Depth starts at 1 so the
					// matching end tag ends skipping.
					case script:
						Debug.log(decodeTable[68] + localName);
						skipping = true;
						skipDepth = 1;
						break;
					default:
						break;
				}
				if (newElement != null) {
					// The node is attached before its attributes are parsed. If an attribute
					// fails, the exception propagates with the node already in the tree.
					document.attach(currentNode, newElement);
					parseAttributes(newElement, attributes);
					// Only SvgGroup nodes become the current node, so children of other elements
					// attach to the enclosing group.
					if (newElement instanceof SvgGroup)
						currentNode = (SvgGroup)newElement;
				}
			}
		}
	}
	
	/**
	 * Applies each attribute to the node. castNode throws SvgParseException when the node lacks
	 * the type an attribute needs.
	 */
	private final void parseAttributes(SvgNodeBase element, Attributes attrs) throws SvgParseException {
		String style = null;
		int count = attrs.getLength();
		for (int i = 0; i < count; ++i) {
			String lName = attrs.getLocalName(i);
			// Attributes are looked up by local name only; their namespace matters only for
			// enableBackground.
			Property property = Property.getAttributeByName(lName);
			// Values are trimmed before parsing, so surrounding white space never reaches the
			// value parsers.
			String value = attrs.getValue(i).trim();
			switch (property) {
				case class_name:
					castNode(SvgBaseElement.class, element).setClassName(value);
					break;
				case fill:
				case fill_opacity:
				case stroke:
				case opacity:
				case stroke_width:
				case stroke_linecap:
				case stroke_linejoin:
				case stroke_miterlimit:
				case stroke_dasharray:
				case stroke_dashoffset:
				case stroke_opacity:
				case stop_color:
				case font:
				case font_family:
				case font_size:
				case font_style:
				case font_weight:
				case text_anchor:
				case display:
				case visibility:
				case color:
				case stop_opacity:
					// Presentation attributes are written into the node's style object, created on
					// first use.
					dispatchAttribute(castNode(SvgBaseElement.class, element).getOrCreateStyle(), property, value);
					break;
				case style:
					// The style attribute is only remembered here and applied after the loop, so
					// its declarations override the individual attributes whatever their order.
					style = value;
					break;
				case transform:
					castNode(SvgTransformable.class, element).setTransform(parseTransform(value));
					break;
				case gradientTransform:
					castNode(SvgTransformableElement.class, element).setTransform(parseTransform(value));
					break;
				case points:
					parsePoints(castNode(SvgBaseElement.class, element), value);
					break;
				case enableBackground:
					// Kept only when the attribute's namespace equals namespaceUri; otherwise it
					// is silently dropped.
					if (namespaceUri.equals(attrs.getURI(i)))
						castNode(SvgBaseElement.class, element).setAttribute(property, value);
					break;
				case font_size_adjust:
					castNode(SvgBaseElement.class, element).setAttribute(property, parsePercent(value));
					break;
				case pathLength:
					castNode(SvgBaseElement.class, element).setAttribute(property, parseFloatValue(value));
					break;
				case value:
				case version:
					castNode(SvgBaseElement.class, element).setAttribute(property, value);
					break;
				case x:
				case y:
				case dx:
				case dy:
					// On containers, x, y, dx and dy may hold a list of lengths. Other nodes take
					// a single length.
					if (element instanceof SvgContainer)
						parseLengthList(property, castNode(SvgBaseElement.class, element), value);
					else castNode(SvgBaseElement.class, element).setAttribute(property, parseLength(value));
					break;
				case width:
				case height:
				case x1:
				case y1:
				case x2:
				case y2:
				case cx:
				case cy:
				case r:
				case rx:
				case ry:
				case fx:
				case fy:
					castNode(SvgBaseElement.class, element).setAttribute(property, parseLength(value));
					break;
				case viewBox:
					castNode(SvgBaseElement.class, element).setAttribute(property, parseRect(value));
					break;
				case d:
					castNode(SvgBaseElement.class, element).setAttribute(property, parsePathData(value));
					break;
				case systemLanguage:
					castNode(SvgBaseElement.class, element).setAttribute(property, value);
					break;
				case requiredExtensions:
				case requiredFeatures:
					// Logged and ignored, so an element carrying these attributes is still kept.
					Debug.log(decodeTable[66] + lName + decodeTable[67]);
					break;
				default:
					break;
			}
		}
		if (style != null)
			parseStyleDeclarations(castNode(SvgBaseElement.class, element).getOrCreateStyle(), style);
	}
	
	/**
	 * Reads x,y pairs until the end and stores each coordinate through its own setAttribute call,
	 * x before y. For "0,0 10,5" the calls pass 0, 0, 10, 5. An odd count ends with a NaN y and
	 * throws.
	 */
	private final void parsePoints(SvgBaseElement element, String value) throws SvgParseException {
		TextScanner scanner = scannerFor(value);
		try {
			scanner.skipWhitespace();
			while (!scanner.isAtEnd()) {
				float x = scanner.nextFloat();
				if (Float.isNaN(x)) throw new SvgParseException(decodeTable[74]);
				scanner.skipSeparator();
				float y = scanner.nextFloat();
				if (Float.isNaN(y)) throw new SvgParseException(decodeTable[75]);
				scanner.skipSeparator();
				element.setAttribute(Property.points, x);
				element.setAttribute(Property.points, y);
			}
		} finally {
			scanner.release();
		}
	}
	
	/**
	 * An empty value throws. Each length is stored by a separate setAttribute call, so "1 2 3"
	 * gives three calls in order.
	 */
	private final void parseLengthList(Property property, SvgBaseElement element, String value) throws SvgParseException {
		if (StringUtils.isEmpty(value)) throw new SvgParseException(decodeTable[28]);
		TextScanner scanner = scannerFor(value);
		try {
			scanner.skipWhitespace();
			while (!scanner.isAtEnd()) {
				Length length = scanner.nextLength();
				if (length == null) throw new SvgParseException(decodeTable[27]);
				element.setAttribute(property, length);
				scanner.skipSeparator();
			}
		} finally {
			scanner.release();
		}
	}
	
	// Reuses the shared scanner unless a caller is still working with it
	private final TextScanner scannerFor(String source) {
		// Nested parsers get a new scanner while an outer one is still held, for example
		// parseFontShorthand calling parseSizedLength and splitNames. Every caller releases its
		// scanner in a finally block.
		if (scanner == null || scanner.isInUse()) scanner = new TextScanner(source);
		else scanner.reset(source);
		return scanner;
	}
	
	/**
	 * Empty values and the autoValue keyword are ignored and leave the state unchanged. Any other
	 * value goes to the parser matching the property, and that parser may throw.
	 */
	private final void dispatchAttribute(GraphicsState state, Property prop, String value) throws SvgParseException {
		if (!StringUtils.isEmpty(value) && !value.equals(autoValue))
			switch (prop) {
			case fill:
				state.setBackgroundPaint(parsePaint(value));
				break;
			case fill_opacity:
				state.setGlobalOpacity(parseFloatValue(value));
				break;
			case stroke:
				state.setClipPaint(parsePaint(value));
				break;
			case opacity:
				state.setFillOpacity(parseFloatValue(value));
				break;
			case stroke_width:
				state.setLineWidth(parseLength(value));
				break;
			case stroke_linecap:
				state.setLineCap(parseLineCap(value));
				break;
			case stroke_linejoin:
				state.setLineJoin(parseLineJoin(value));
				break;
			case stroke_miterlimit:
				state.setMiterLimit(parseFloatValue(value));
				break;
			case stroke_dasharray:
				state.setDashArray(parseDashArray(value));
				break;
			case stroke_dashoffset:
				state.setDashOffset(parseLength(value));
				break;
			case stroke_opacity:
				state.setScale(parseFloatValue(value));
				break;
			case stop_color:
				// The currentColorValue keyword maps to Paint2.DEFAULT instead of being parsed as
				// a colour; the color case below does the same.
				state.setFillPaint(value.equals(currentColorValue) ? Paint2.DEFAULT : parsePaint(value));
				break;
			case font:
				parseFontShorthand(state, value);
				break;
			case font_family:
				state.setFontFamilies(splitNames(value));
				break;
			case font_size:
				state.setFontSize(parseSizedLength(value));
				break;
			case font_style:
				state.setFontStyle(parseDisplayIndex(value));
				break;
			case font_weight:
				state.setFontWeight(parseFontWeight(value));
				break;
			case text_anchor:
				state.setTextAlign(parseTextAnchor(value));
				break;
			case display:
				state.setVisible(parseSpaceFlag(value));
				break;
			case visibility:
				state.setAntiAlias(parseBoolean(value));
				break;
			case color:
				state.setStrokePaint(value.equals(currentColorValue) ? Paint2.DEFAULT : parsePaint(value));
				break;
			case stop_opacity:
				state.setStrokeOpacity(parseFloatValue(value));
				break;
			default:
				// A property routed here without a case is only logged.
				Debug.log(decodeTable[77] + prop.name() + decodeTable[76]);
				break;
			}
	}
	
	/**
	 * Builds an android Path from path data. Empty data gives an empty path. lastX/lastY hold the
	 * current point, controlX/controlY the last control point used by S and T reflections, and
	 * startX/startY the subpath start restored by Z.
	 */
	private final Path parsePathData(String data) throws SvgParseException {
		Path path = new Path();
		if (!StringUtils.isEmpty(data)) {
			float startX = 0, startY = 0;
			float controlX = 0, controlY = 0;
			TextScanner scanner = scannerFor(data);
			try {
				int code = scanner.nextCommand();
				// Data must begin with a move command; otherwise SvgParseException is thrown.
				if (code != 'M' && code != 'm') throw new SvgParseException(decodeTable[72]);
				float lastY = 0, lastX = 0;
				// Each pass consumes one command's numbers. When no new command letter follows,
				// the same code repeats with the next numbers, as SVG's implicit repetition
				// requires.
				commands:
				while (true) {
					scanner.skipWhitespace();
					float x, y;
					switch (code) {
					case 'A':
					case 'a': {
						float rx = scanner.nextFloat();
						scanner.skipSeparator();
						float ry = scanner.nextFloat();
						scanner.skipSeparator();
						float degrees = scanner.nextFloat();
						scanner.skipSeparator();
						boolean largeArcFlag = scanner.nextFlag() != 0;
						scanner.skipSeparator();
						boolean sweepFlag = scanner.nextFlag() != 0;
						scanner.skipSeparator();
						controlX = scanner.nextFloat();
						scanner.skipSeparator();
						controlY = scanner.nextFloat();
						// NaN in the final coordinate or a negative radius logs and returns the
						// path built so far instead of throwing.
						if (Float.isNaN(controlY) || rx < 0 || ry < 0) {
							Debug.log(decodeTable[73]);
							return path;
						}
						if (code == 'a') {
							controlX += lastX;
							controlY += lastY;
						}
						arcTo(lastX, lastY, rx, ry, degrees, largeArcFlag, sweepFlag, controlX, controlY, path);
						y = controlY;
						x = controlX;
						break;
					}
					case 'C':
					case 'c':
					case 'S':
					case 's': {
						boolean smooth = code == 'S' || code == 's';
						float x1, y1;
						if (smooth) {
							// Smooth curves reflect the previous control point through the current
							// point. With lastX=10 and controlX=6, x1 is 14. L, M, A and Z store
							// their end point in controlX/controlY; H and V overwrite only the
							// coordinate they read.
							y1 = 2f * lastY - controlY;
							x1 = 2f * lastX - controlX;
						} else {
							x1 = scanner.nextFloat();
							scanner.skipSeparator();
							y1 = scanner.nextFloat();
							scanner.skipSeparator();
						}
						controlX = scanner.nextFloat();
						scanner.skipSeparator();
						controlY = scanner.nextFloat();
						scanner.skipSeparator();
						x = scanner.nextFloat();
						scanner.skipSeparator();
						y = scanner.nextFloat();
						if (Float.isNaN(y)) {
							Debug.log(decodeTable[73]);
							return path;
						}
						// In relative form all three points are offset by the current point. In
						// smooth form x1/y1 already came from absolute values.
						if (code == 'c' || code == 's') {
							x += lastX;
							y += lastY;
							if (!smooth) {
								x1 += lastX;
								y1 += lastY;
							}
							controlX += lastX;
							controlY += lastY;
						}
						path.cubicTo(x1, y1, controlX, controlY, x, y);
						break;
					}
					case 'H':
					case 'h':
						controlX = scanner.nextFloat();
						if (Float.isNaN(controlX)) {
							Debug.log(decodeTable[73]);
							return path;
						}
						if (code == 'h') controlX += lastX;
						// A horizontal line keeps the current y; only controlX is updated.
						path.lineTo(controlX, lastY);
						y = lastY;
						x = controlX;
						break;
					case 'L':
					case 'l':
						controlX = scanner.nextFloat();
						scanner.skipSeparator();
						controlY = scanner.nextFloat();
						if (Float.isNaN(controlY)) {
							Debug.log(decodeTable[73]);
							return path;
						}
						if (code == 'l') {
							controlX += lastX;
							controlY += lastY;
						}
						path.lineTo(controlX, controlY);
						y = controlY;
						x = controlX;
						break;
					case 'M':
					case 'm':
						controlX = scanner.nextFloat();
						scanner.skipSeparator();
						controlY = scanner.nextFloat();
						if (Float.isNaN(controlY)) {
							Debug.log(decodeTable[73]);
							return path;
						}
						// A relative move only counts as relative when the path already has
						// segments, so a leading m is taken as absolute.
						if (code == 'm' && !path.isEmpty()) {
							controlX += lastX;
							controlY += lastY;
						}
						path.moveTo(controlX, controlY);
						// Coordinates following a move are implicit line commands
						code = code == 'm' ? 'l' : 'L';
						startY = controlY;
						startX = controlX;
						y = controlY;
						x = controlX;
						break;
					case 'Q':
					case 'T':
					case 'q':
					case 't': {
						boolean smooth = code == 'T' || code == 't';
						if (smooth) {
							// The reflection for T uses the previous controlX/controlY; in
							// relative form only the end point is then offset, because the control
							// point is already absolute.
							controlX = 2f * lastX - controlX;
							controlY = 2f * lastY - controlY;
						} else {
							controlX = scanner.nextFloat();
							scanner.skipSeparator();
							controlY = scanner.nextFloat();
							scanner.skipSeparator();
						}
						x = scanner.nextFloat();
						scanner.skipSeparator();
						y = scanner.nextFloat();
						if (Float.isNaN(y)) {
							Debug.log(decodeTable[73]);
							return path;
						}
						if (code == 'q' || code == 't') {
							x += lastX;
							y += lastY;
							if (!smooth) {
								controlX += lastX;
								controlY += lastY;
							}
						}
						path.quadTo(controlX, controlY, x, y);
						break;
					}
					case 'V':
					case 'v':
						controlY = scanner.nextFloat();
						if (Float.isNaN(controlY)) {
							Debug.log(decodeTable[73]);
							return path;
						}
						if (code == 'v') controlY += lastY;
						path.lineTo(lastX, controlY);
						y = controlY;
						x = lastX;
						break;
					case 'Z':
					case 'z':
						path.close();
						// Closing returns the current point to the subpath start so that following
						// relative commands start from there.
						controlY = startY;
						controlX = startX;
						y = startY;
						x = startX;
						break;
					default:
						// An unknown command letter ends parsing; the path built so far is
						// returned.
						Debug.log(decodeTable[71]);
						break commands;
					}
					scanner.skipWhitespace();
					// Data ending after a command returns at once. The current point is updated
					// only when more data follows.
					if (scanner.isAtEnd()) return path;
					if (scanner.hasCommand()) code = scanner.nextCommand();
					lastY = y;
					lastX = x;
				}
			} finally {
				scanner.release();
			}
		}
		return path;
	}
	
	/**
	 * Appends an elliptical arc to path as cubic curves. An end point equal to the start draws
	 * nothing, and a zero radius draws a straight line.
	 */
	private static void arcTo(float lastX, float lastY, float rx, float ry, float degrees, 
			boolean largeArcFlag, boolean sweepFlag, float x, float y, Path path) {
		if (lastX != x || lastY != y) {
			if (rx == 0 || ry == 0) 
				path.lineTo(x, y);
			else {
				// Converts the end point parameterization of the arc to a center parameterization
				rx = Math.abs(rx);
				ry = Math.abs(ry);
				// The rotation angle is reduced modulo 360 before conversion to radians.
				float phi = (float)Math.toRadians(degrees % 360);
				double cosPhi = Math.cos(phi);
				double sinPhi = Math.sin(phi);
				// The half difference of the two points, rotated by -phi into the ellipse's own
				// axes, gives the start point relative to the chord midpoint.
				double halfWidth = (lastX - x) / 2;
				double halfHeight = (lastY - y) / 2;
				double x1 = cosPhi * halfWidth + sinPhi * halfHeight;
				double y1 = -sinPhi * halfWidth + cosPhi * halfHeight;
				
				double rx_sq = rx * rx;
				double ry_sq = ry * ry;
				double x1_sq = x1 * x1;
				double y1_sq = y1 * y1;
				double radiiFactor = x1_sq / rx_sq + y1_sq / ry_sq;
				// A factor above 1 means the radii cannot reach the end point, so both are scaled
				// by its square root. From (0,0) to (10,0) with rx=ry=1, x1=-5 and the factor is
				// 25, so the radii become 5.
				if (radiiFactor > 1) {
					rx *= (float)Math.sqrt(radiiFactor);
					ry *= (float)Math.sqrt(radiiFactor);
					rx_sq = rx * rx;
					ry_sq = ry * ry;
				}
				// Equal flags select the negative root, which puts the center on the side that
				// gives the requested arc.
				double signFactor = (largeArcFlag == sweepFlag) ? -1 : 1;
				double coeffSquared = (rx_sq * ry_sq - rx_sq * y1_sq - ry_sq * x1_sq) / (rx_sq * y1_sq + ry_sq * x1_sq);
				// Rounding can push the value slightly below zero. Clamping avoids a NaN root; in
				// the example above it is exactly 0 and the center is the midpoint (5,0).
				if (coeffSquared < 0) coeffSquared = 0;
				double coeff = signFactor * Math.sqrt(coeffSquared);
				double cxp = rx * y1 / ry * coeff;
				double cyp = coeff * -(ry * x1 / rx);
				
				// The center is rotated back by phi and moved by the chord midpoint into user
				// space.
				double centerX = (lastX + x) / 2 + (cosPhi * cxp - sinPhi * cyp);
				double centerY = (lastY + y) / 2 + (sinPhi * cxp + cosPhi * cyp);
				
				// Unit vectors from the center to the start and end points in the ellipse's axes.
				// In the example the start gives (-1,0) and the end (1,0).
				double xMin1 = (x1 - cxp) / rx;
				double yMin1 = (y1 - cyp) / ry;
				double xMax1 = (-x1 - cxp) / rx;
				double yMax1 = (-y1 - cyp) / ry;
				
				double norm1 = Math.sqrt(xMin1 * xMin1 + yMin1 * yMin1);
				// acos gives 0..180 degrees, and the sign of the y component extends this to the
				// full circle; the example start angle is 180.
				double angle1 = Math.toDegrees((yMin1 < 0 ? -1 : 1) * Math.acos(xMin1 / norm1));
				// The sign of the cross product sets the direction of the angle between the two
				// vectors; the dot product gives its size.
				double fitFactor = xMin1 * yMax1 - xMax1 * yMin1;
				double signNorms = fitFactor < 0 ? -1 : 1;
				double normProduct = Math.sqrt((xMin1 * xMin1 + yMin1 * yMin1) * (xMax1 * xMax1 + yMax1 * yMax1));
				double angleDiff = Math.toDegrees(signNorms * Math.acos((xMin1 * xMax1 + yMin1 * yMax1) / normProduct));
				// The sweep is forced to match sweepFlag. In the example it is 180, and with
				// sweepFlag false it becomes -180.
				if (!sweepFlag && angleDiff > 0) angleDiff -= 360;
				else if (sweepFlag && angleDiff < 0) angleDiff += 360;
				
				angle1 %= 360;
				angleDiff %= 360;
				
				// The unit-circle cubics are scaled by the radii, rotated by degrees and moved to
				// the center, in that order.
				float[] p = arcToCubics(angle1, angleDiff);
				Matrix m = new Matrix();
				m.postScale(rx, ry);
				m.postRotate(degrees);
				m.postTranslate((float)centerX, (float)centerY);
				m.mapPoints(p);
				// The final point is set to the exact end point so float drift cannot leave the
				// current point slightly off.
				p[p.length - 2] = x;
				p[p.length - 1] = y;
				// Each group of six floats is one cubic: two control points and an end point. The
				// start is the path's current point.
				for (int i = 0; i < p.length; i += 6)
					path.cubicTo(p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4], p[i + 5]);
			}
		}
	}
	
	// Approximates an arc of the unit circle with cubic curves of at most 90 degrees each
	private static float[] arcToCubics(double startAngle, double sweepAngle) {
		// One segment per started 90 degrees, so a 180 degree sweep gives 2 segments and 100
		// degrees also gives 2.
		int segments = (int)Math.ceil(Math.abs(sweepAngle) / 90.0);
		double start = Math.toRadians(startAngle);
		float segmentSweep = (float)(Math.toRadians(sweepAngle) / segments);
		// Control handle length for one segment, 4/3 * tan(sweep/4) written with sine and cosine
		// of half the sweep. For 90 degrees this is about 0.5523.
		double handle = 1.3333333333333333 * Math.sin(segmentSweep / 2.0) / (1.0 + Math.cos(segmentSweep / 2.0));
		float[] points = new float[segments * 6];
		int pos = 0;
		for (int i = 0; i < segments; i++) {
			double angle = i * segmentSweep + start;
			double cos = Math.cos(angle);
			double sin = Math.sin(angle);
			// The first control point is the segment start moved along the tangent by the handle
			// length.
			points[pos++] = (float)(cos - handle * sin);
			points[pos++] = (float)(cos * handle + sin);
			double endAngle = angle + segmentSweep;
			double cosEnd = Math.cos(endAngle);
			double sinEnd = Math.sin(endAngle);
			// The second control point is the segment end moved back along the tangent. The
			// segment start is not stored, since the path's current point already holds it.
			points[pos++] = (float)(handle * sinEnd + cosEnd);
			points[pos++] = (float)(sinEnd - handle * cosEnd);
			points[pos++] = (float)cosEnd;
			points[pos++] = (float)sinEnd;
		}
		return points;
	}
	
	/**
	 * Builds one Matrix from a list of transform functions. Each is pre-concatenated, so the first
	 * function listed acts last on points. With translate 10 then scale 2, the point (1,0) maps to
	 * (2,0) and then to (12,0).
	 */
	private final Matrix parseTransform(String value) throws SvgParseException {
		Matrix cumulative = new Matrix();
		Matrix temp;
		TextScanner scanner = scannerFor(value);
		try {
			scanner.skipWhitespace();
			while (!scanner.isAtEnd()) {
				String function = scanner.nextFunction();
				// Text that does not start a function throws, as does any name not matched by the
				// branches below.
				if (function == null) throw new SvgParseException(decodeTable[59]);
				if (function.equals(decodeTable[58])) {
					scanner.skipWhitespace();
					float a = scanner.nextFloat();
					scanner.skipSeparator();
					float b = scanner.nextFloat();
					scanner.skipSeparator();
					float c = scanner.nextFloat();
					scanner.skipSeparator();
					float d = scanner.nextFloat();
					scanner.skipSeparator();
					float e = scanner.nextFloat();
					scanner.skipSeparator();
					float f = scanner.nextFloat();
					scanner.skipWhitespace();
					if (Float.isNaN(f) || !scanner.consume(')'))
						throw new SvgParseException(decodeTable[60]);
					temp = new Matrix();
					// The six values go into the 3x3 row-major order that setValues expects: a c e
					// on the first row, b d f on the second, then 0 0 1.
					float[] m = new float[] { a, c, e, b, d, f, 0, 0, 1 };
					temp.setValues(m);
					cumulative.preConcat(temp);
				} else if (function.equals(decodeTable[61])) {
					scanner.skipWhitespace();
					float tx = scanner.nextFloat();
					float ty = scanner.nextOptionalFloat();
					scanner.skipWhitespace();
					if (Float.isNaN(tx) || !scanner.consume(')')) 
						throw new SvgParseException(decodeTable[57]);
					// In the branch reading tx and ty, a missing ty defaults to 0.
					if (Float.isNaN(ty)) ty = 0;
					cumulative.preTranslate(tx, ty);
				} else if (function.equals(decodeTable[64])) {
					scanner.skipWhitespace();
					float sx = scanner.nextFloat();
					float sy = scanner.nextOptionalFloat();
					scanner.skipWhitespace();
					if (Float.isNaN(sx) || !scanner.consume(')')) 
						throw new SvgParseException(decodeTable[56]);
					// In the branch reading sx and sy, a missing sy equals sx, giving a uniform
					// scale.
					if (Float.isNaN(sy)) sy = sx;
					cumulative.preScale(sx, sy);
				} else if (function.equals(decodeTable[62])) {
					scanner.skipWhitespace();
					float ang = scanner.nextFloat();
					float cx = scanner.nextOptionalFloat();
					float cy = scanner.nextOptionalFloat();
					scanner.skipWhitespace();
					if (Float.isNaN(ang) || !scanner.consume(')')) 
						throw new SvgParseException(decodeTable[63]);
					// The rotation angle is in degrees. A center is used only when both
					// coordinates are present; a lone cx throws.
					if (Float.isNaN(cx)) cumulative.preRotate(ang);
					else if (Float.isNaN(cy)) 
						throw new SvgParseException(decodeTable[63]);
					else cumulative.preRotate(ang, cx, cy);
				} else if (function.equals(decodeTable[54])) {
					scanner.skipWhitespace();
					float ang = scanner.nextFloat();
					scanner.skipWhitespace();
					if (Float.isNaN(ang) || !scanner.consume(')')) 
						throw new SvgParseException(decodeTable[53]);
					// The two one-argument skew branches convert degrees to the tangent that
					// preSkew expects, along x here and along y below.
					cumulative.preSkew((float)Math.tan(Math.toRadians(ang)), 0);
				} else if (function.equals(decodeTable[65])) {
					scanner.skipWhitespace();
					float ang = scanner.nextFloat();
					scanner.skipWhitespace();
					if (Float.isNaN(ang) || !scanner.consume(')')) 
						throw new SvgParseException(decodeTable[52]);
					cumulative.preSkew(0, (float)Math.tan(Math.toRadians(ang)));
				} else if (function != null) {
					throw new SvgParseException(decodeTable[55]);
				}
				scanner.skipWhitespace();
			}
		} finally {
			scanner.release();
		}
		
		return cumulative;
	}
	
	/**
	 * A trailing % divides by 100, and the result is clamped to 0..100. So "50%" gives 0.5, "150"
	 * gives 100 and "-2" gives 0. Empty or non-numeric input throws.
	 */
	private final float parsePercent(String value) throws SvgParseException {
		if (StringUtils.isEmpty(value)) throw new SvgParseException(decodeTable[45]);
		int last = value.length() - 1;
		boolean isPercent = value.charAt(last) == '%';
		if (isPercent) value = value.substring(0, last);
		try {
			float result = Float.parseFloat(value);
			if (isPercent) result /= 100f;
			result = Math.min(100, result);
			result= Math.max(result, 0f);
			return result;
		} catch (NumberFormatException e) {
			throw new SvgParseException(decodeTable[44]);
		}
	}
	
	/**
	 * Reads four numbers as left, top, width and height into a RectF with right = left + width and
	 * bottom = top + height. "0 0 100 50" gives (0,0,100,50). A missing number or a negative size
	 * throws; a zero size passes.
	 */
	private final RectF parseRect(String value) throws SvgParseException {
		TextScanner scanner = scannerFor(value);
		try {
			scanner.skipWhitespace();
			float left = scanner.nextFloat();
			scanner.skipSeparator();
			float top = scanner.nextFloat();
			scanner.skipSeparator();
			float width = scanner.nextFloat();
			scanner.skipSeparator();
			float height = scanner.nextFloat();
			if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(width) || Float.isNaN(height))
				throw new SvgParseException(decodeTable[18]);
			if (width < 0 || height < 0)
				throw new SvgParseException(decodeTable[19]);
			return new RectF(left, top, width + left, height + top);
		} finally {
			scanner.release();
		}
	}
	
	private final int parseFontWeight(String value) throws SvgParseException {
		int state = 0;
		// Two keywords map to 400 and 700, and two others map to the markers 1 and -1. Any other
		// value must be a multiple of 100 between 100 and 900, or it throws.
		if (value.equals(decodeTable[40])) state = 400;
		else if (value.equals(decodeTable[95])) state = 700;
		else if (value.equals(decodeTable[92])) state = 1;
		else if (value.equals(decodeTable[93])) state = -1;
		else {
			state = PathUtils.toInt(value);
			if (state < 100 || state > 900 || (state % 100) != 0)
				throw new SvgParseException(decodeTable[94] + value);
		}
		return state;
	}
	
	/**
	 * One keyword gives 0, two others give 2, and anything else throws; parseFontShorthand relies
	 * on that exception to tell style tokens apart.
	 */
	private final int parseDisplayIndex(String value) throws SvgParseException {
		if (value.equals(decodeTable[40])) return 0;
		else if (value.equals(decodeTable[91])
				|| value.equals(decodeTable[89])) return 2;
		else throw new SvgParseException(decodeTable[90] + value);
	}
	
	/**
	 * Empty or non-numeric input throws with the value appended to the message.
	 */
	private final float parseFloatValue(String value) throws SvgParseException {
		if (!StringUtils.isEmpty(value))
			try {
				return Float.parseFloat(value);
			} catch (NumberFormatException ignored) {}
		throw new SvgParseException(decodeTable[78] + value);
	}
	
	/**
	 * Same contract as parseFloatValue, for integers.
	 */
	private final int parseIntValue(String value) throws SvgParseException {
		if (!StringUtils.isEmpty(value))
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException ignored) {}
		throw new SvgParseException(decodeTable[33] + value);
	}
	
	/**
	 * Each item is either a quoted token or the text up to the next comma. The method returns
	 * null, not an empty list, when no item is found.
	 */
	private final List<String> splitNames(String value) throws SvgParseException {
		List<String> list = null;
		TextScanner scanner = scannerFor(value);
		try {
			while (!scanner.isAtEnd()) {
				String token = scanner.nextQuoted();
				if (token == null) token = scanner.nextToken(',');
				if (token == null) break;
				if (list == null) list = new LinkedList<>();
				list.add(token);
				scanner.skipSeparator();
			}
		} finally {
			scanner.release();
		}
		return list;
	}
	
	private final LineCap parseLineCap(String value) throws SvgParseException {
		// Both line parsers compare against decodeTable[51] for the round style; any unknown value
		// throws.
		if (decodeTable[48].equals(value)) return LineCap.BUTT;
		else if (decodeTable[51].equals(value)) return LineCap.ROUND;
		else if (decodeTable[50].equals(value)) return LineCap.SQUARE;
		else throw new SvgParseException(decodeTable[49] + value);
	}
	
	private final LineJoin parseLineJoin(String value) throws SvgParseException {
		if (decodeTable[97].equals(value)) return LineJoin.MITER;
		else if (decodeTable[51].equals(value)) return LineJoin.ROUND;
		else if (decodeTable[96].equals(value)) return LineJoin.BEVEL;
		else throw new SvgParseException(decodeTable[98] + value);
	}
	
	/**
	 * Every match of the regular expression in decodeTable[43] is removed first, since replaceAll
	 * treats its pattern as a regex. Then "name:value" pairs separated by ';' are read, so
	 * "a:b;c:d" gives two dispatches.
	 */
	private final void parseStyleDeclarations(GraphicsState state, String value) throws SvgParseException {
		TextScanner scanner = scannerFor(value.replaceAll(decodeTable[43], ""));
		try {
			while (true) {
				String property = scanner.nextToken(':');
				scanner.skipWhitespace();
				// The loop ends when no ':' follows a name or no value follows the ':'.
				if (!scanner.consume(':')) break;
				scanner.skipWhitespace();
				String value1 = scanner.nextToken(';');
				if (value1 == null) break;
				scanner.skipWhitespace();
				// A declaration is applied only when it is followed by ';' or by the end of the
				// text. Names that Property does not know are skipped.
				if (scanner.isAtEnd() || scanner.consume(';')) {
					Property prop = Property.getAttributeByName(property);
					if (prop != null) dispatchAttribute(state, prop, value1);
					scanner.skipWhitespace();
				}
			}
		} finally {
			scanner.release();
		}
	}
	
	private final void parseFontShorthand(GraphicsState state, String value) throws SvgParseException {
		// The whole shorthand is ignored when its value occurs anywhere inside decodeTable[39].
		if (decodeTable[39].indexOf("" + value + "") == -1) {
			TextScanner scanner = scannerFor(value);
			String keyword = null;
			int fontStyle = UNSET_INT;
			try {
				while (true) {
					String token = scanner.nextToken('/');
					scanner.skipWhitespace();
					if (token == null) throw new SvgParseException(decodeTable[41] + value);
					// Tokens are read in order. The decodeTable[40] keyword is skipped, the first
					// token that parseDisplayIndex accepts sets the style, and one decodeTable[38]
					// keyword is accepted. The first other token must be a size.
					if (token.equals(decodeTable[40])) continue;
					if (fontStyle == UNSET_INT) {
						try {
							fontStyle = parseDisplayIndex(token);
						} catch (SvgParseException ignored) {}
						if (fontStyle != UNSET_INT) continue;
					}
					if (keyword == null && token.equals(decodeTable[38])) {
						keyword = token;
						continue;
					}
					Length size = parseSizedLength(token);
					// A '/' after the size introduces a line height. It is validated with
					// parseLength and a bad one throws, but the value is not stored.
					if (scanner.consume('/')) {
						scanner.skipWhitespace();
						String lineHeight = scanner.nextToken(' ');
						if (lineHeight == null) throw new SvgParseException(decodeTable[42]);
						parseLength(lineHeight);
						scanner.skipWhitespace();
					}
					// Everything after the size becomes the family list. The weight is always
					// passed as UNSET_INT.
					state.setFontSettings(splitNames(scanner.remaining()), fontStyle, size, UNSET_INT);
					break;
				}
			} finally {
				scanner.release();
			}
		}
	}
	
	/**
	 * Accepts three keywords and returns true only for decodeTable[32]; anything else throws.
	 */
	private final boolean parseBoolean(String value) throws SvgParseException {
		if (value.equals(decodeTable[32])
				|| value.equals(decodeTable[30])
				|| value.equals(decodeTable[29])) return value.equals(decodeTable[32]);
		throw new SvgParseException(decodeTable[31] + value);
	}
	
	/**
	 * Accepts the sixteen listed keywords plus noneValue and returns false only for noneValue;
	 * anything else throws.
	 */
	private final boolean parseSpaceFlag(String value) throws SvgParseException {
		if (value.equals(decodeTable[12])
				|| value.equals(decodeTable[3])
				|| value.equals(decodeTable[6])
				|| value.equals(decodeTable[8])
				|| value.equals(decodeTable[4])
				|| value.equals(decodeTable[17])
				|| value.equals(decodeTable[5])
				|| value.equals(decodeTable[9])
				|| value.equals(decodeTable[16])
				|| value.equals(decodeTable[1])
				|| value.equals(decodeTable[15])
				|| value.equals(decodeTable[10])
				|| value.equals(decodeTable[11])
				|| value.equals(decodeTable[7])
				|| value.equals(decodeTable[2])
				|| value.equals(decodeTable[14])
				|| value.equals(noneValue))
			return !value.equals(noneValue);
		else throw new SvgParseException(decodeTable[13] + value);
	}
	
	/**
	 * Maps three keywords to 0, 1 and 2; anything else throws.
	 */
	private final int parseTextAnchor(String value) throws SvgParseException {
		if (value.equals(decodeTable[22])) return 0;
		else if (value.equals(decodeTable[23])) return 1;
		else if (value.equals(decodeTable[21])) return 2;
		else throw new SvgParseException(decodeTable[20] + value);
	}
	
	/**
	 * noneValue gives null. Negative entries throw, as does an unreadable entry after the first.
	 * An unreadable first entry or an all-zero total also gives null, so "0 0" means no dashes
	 * while "5,0" gives two lengths.
	 */
	private final Length[] parseDashArray(String value) throws SvgParseException {
		Length[] result = null;
		if (!value.equals(noneValue)) {
			TextScanner scanner = scannerFor(value);
			try {
				scanner.skipWhitespace();
				float total = 0, item;
				if (!scanner.isAtEnd()) {
					Length l = scanner.nextLength();
					if (l == null) return result;
					if ((item = l.getValue()) < 0) throw new SvgParseException(decodeTable[70]);
					total += item;
					List<Length> list = new LinkedList<>();
					list.add(l);
					while (!scanner.isAtEnd()) {
						scanner.skipSeparator();
						l = scanner.nextLength();
						if (l == null) throw new SvgParseException(decodeTable[69] + value);
						if ((item = l.getValue()) < 0) throw new SvgParseException(decodeTable[70]);
						list.add(l);
						total += item;
					}
					if (total != 0) result = list.toArray(new Length[list.size()]);
				}
			} finally {
				scanner.release();
			}
		}
		return result;
	}
	
	/**
	 * Reads one length from the start of the value; empty or unreadable input throws.
	 */
	private final Length parseLength(String value) throws SvgParseException {
		if (StringUtils.isEmpty(value)) throw new SvgParseException(decodeTable[25]);
		Length result;
		TextScanner scanner = scannerFor(value);
		try {
			result = scanner.nextLength();
			if (result == null) throw new SvgParseException(decodeTable[26] + value);
		} finally {
			scanner.release();
		}
		return result;
	}
	
	private final Length parseSizedLength(String value) throws SvgParseException {
		// Nine keywords map to fixed sizes, seven in points and two as percentages. Any other
		// value is parsed as an ordinary length.
		if (value.equals(decodeTable[88])) return new Length(0.694f, SvgUnit.pt);
		else if (value.equals(decodeTable[85])) return new Length(0.833f, SvgUnit.pt);
		else if (value.equals(decodeTable[81])) return new Length(10, SvgUnit.pt);
		else if (value.equals(decodeTable[86])) return new Length(12, SvgUnit.pt);
		else if (value.equals(decodeTable[84])) return new Length(14.4f, SvgUnit.pt);
		else if (value.equals(decodeTable[83])) return new Length(17.3f, SvgUnit.pt);
		else if (value.equals(decodeTable[79])) return new Length(20.7f, SvgUnit.pt);
		else if (value.equals(decodeTable[82])) return new Length(83.33f, SvgUnit.percent);
		else if (value.equals(decodeTable[80])) return new Length(120, SvgUnit.percent);
		Length result = parseLength(value);
		if (result == null) throw new SvgParseException(decodeTable[87] + value);
		return result;
	}
	
	/**
	 * Returns a reference paint with an optional fallback, null for noneValue, Paint2.DEFAULT for
	 * currentColorValue, or a colour. Anything it cannot read throws.
	 */
	private final Paint2 parsePaint(String value) throws SvgParseException {
		Paint2 result;
		if (value.startsWith(urlPrefix)) {
			// The reference runs up to the first ')'. Any text after it is parsed recursively as
			// the fallback paint.
			int pos = value.indexOf(')');
			if (pos == -1) throw new SvgParseException("");
			String ref = value.substring(urlPrefix.length(), pos).trim();
			pos++;
			String fallback = value.substring(pos).trim();
			Paint2 fb = null;
			if (fallback.length() > 0)
				fb = parsePaint(fallback);
			result = new NamedValue(ref, fb);
		} else if (value.equals(noneValue)) {
			result = null;
		} else if (value.equals(currentColorValue)) 
			result = Paint2.DEFAULT;
		else if (value.charAt(0) == '#') {
			String hex = value.substring(1);
			try {
				int length = hex.length();
				// Six hex digits are used as the colour directly. Any length other than 3 or 6, or
				// a non-hex digit, throws below.
				if (length == 6) {
					return PaintDefaults.fromColor(Integer.parseInt(hex, 16));
				} else if (length == 3) {
					int v = Integer.parseInt(hex, 16);
					// Each digit of the short form is doubled
					return PaintDefaults.fromColor(v & 0xf | ((v & 0xf00) << 12 | (v & 0xf00) << 8
							| (v & 0xf0) << 8 | (v & 0xf0) << 4 | (v & 0xf) << 4));
				}
			} catch (NumberFormatException ignored) {}
			throw new SvgParseException(decodeTable[37] + hex);
		} else if (value.toLowerCase().startsWith(rgbPrefix)) {
			value = value.substring(rgbPrefix.length());
			result = null;
			int parsedValue = 0;
			// Three components are read, red into bits 16..23, then green and blue. A separator is
			// required between them, and a ')' after the third.
			int shift = (2) * 8;
			TextScanner scanner = scannerFor(value);
			try {
				scanner.skipWhitespace();
				while (true) {
					if (shift < 0) {
						scanner.skipWhitespace();
						if (!scanner.consume(')')) throw new SvgParseException(decodeTable[34]);
						result = PaintDefaults.fromColor(parsedValue);
						break;
					}
					if (shift < 2 * 8) {
						if (!scanner.skipSeparator()) throw new SvgParseException(decodeTable[35]);
					}
					int value1 = scanner.nextInt();
					if (value1 == UNSET_INT) throw new SvgParseException(decodeTable[34]);
					// A percent is clamped to 0..100 and scaled, so 50% gives 127. Plain values
					// are clamped to 0..255, so 255, 0, 128 gives 0xFF0080.
					if (scanner.consume('%'))
						value1 = Math.max(0, Math.min(100, value1)) * 255 / 100;
					else value1 = Math.max(0, Math.min(255, value1));
					parsedValue |= value1 << shift;
					shift -= 8;
				}
			} finally {
				scanner.release();
			}
		} else {
			// Any other text must name a known system colour, or it throws.
			SystemColor color = SystemColor.getSystemColorByName(value);
			if (color != null) {
				result = PaintDefaults.fromColor(color.getColor());
			} else throw new SvgParseException(decodeTable[36]);
		}
		return result;
	}
	
	/**
	 * XORs each char with a key that cycles through five values by position, then interns the
	 * string so equal constants share one instance.
	 */
	private static String decodeChars(char[] chars) {
		int len = chars.length;
		char key;
		for (int i = 0; len > i; ++i) {
			switch (i % 5) {
			case 0:
				key = 3;
				break;
			case 1:
				key = 37;
				break;
			case 2:
				key = 11;
				break;
			case 3:
				key = 'F';
				break;
			default:
				key = 116;
				break;
			}
			chars[i] ^= key;
		}
		return (new String(chars)).intern();
	}
	
	private static char[] toCharArray(String value) {
		char[] result = value.toCharArray();
		// A single-char array is XORed with 116 before decodeChars applies its own key.
		if (result.length == 1) result[0] = (char)(result[0] ^ (char)116);
		return result;
	}
	
	/**
	 * Returns node as type T, or throws SvgParseException naming the node's actual class when the
	 * node is not an instance of nodeClass.
	 */
	@SuppressWarnings("unchecked")
	private static final <T extends SvgNode> T castNode(Class<T> nodeClass, SvgNode node) throws SvgParseException {
		if (!nodeClass.isInstance(node))
			throw new SvgParseException(StringUtils.format(decodeTable[24], new String[]{node.getClass().getName()}));
		return (T)node;
	}
	
}
