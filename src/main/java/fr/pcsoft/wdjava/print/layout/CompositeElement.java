package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class CompositeElement extends PrintSection {
    private static final String[] STRINGS = {decodeChars(toCharsFromString("")), decodeChars(toCharsFromString("")), decodeChars(toCharsFromString("")), decodeChars(toCharsFromString("")), decodeChars(toCharsFromString("")), decodeChars(toCharsFromString("")), decodeChars(toCharsFromString("")), decodeChars(toCharsFromString(""))};
    private LinkedList<PrintSection> children = null;

    private final boolean addChild(PrintSection child) {
        if (this.children == null) {
            this.children = new LinkedList<>();
        }

        return this.children.add(child);
    }

    // XOR-decodes an entry of the string table
    private static String decodeChars(char[] chars) {
        int length = chars.length;

        for(int index = 0; length > index; ++index) {
            char current = chars[index];
            char key;
            switch(index % 5) {
                case 0:
                    key = '{';
                    break;
                case 1:
                    key = '\u0018';
                    break;
                case 2:
                    key = '\t';
                    break;
                case 3:
                    key = '\u001c';
                    break;
                default:
                    key = '\u0005';
            }

            chars[index] = (char)(current ^ key);
        }

        return (new String(chars)).intern();
    }

    private static char[] toCharsFromString(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        if (length == 1) {
            chars[0] = (char)(chars[0] ^ 5);
        }

        return chars;
    }

    final KeyValueSection findByName(String name) {
        KeyValueSection found = null;
        if (this.children != null) {
            Iterator<PrintSection> iterator = this.children.iterator();

            while(iterator.hasNext()) {
                PrintSection child = iterator.next();
                if (child instanceof KeyValueSection && ((KeyValueSection)child).getLabel().equalsIgnoreCase(name)) {
                    found = (KeyValueSection)child;
                    break;
                }
            }
        }

        return found;
    }

    @Override
    public void reset() {
        if (this.children != null) {
            Iterator<PrintSection> iterator = this.children.iterator();

            while(iterator.hasNext()) {
                PrintSection child = iterator.next();
                child.reset();
            }

            this.children.clear();
            this.children = null;
        }

    }

    @Override
    protected void writeBody(PostScriptWriter output) throws IOException {
        StringBuilder streamRefs = null;
        StringBuilder fieldRefs = null;
        ReportWriter writer = output.getWriter();
        writer.writeStartMarker();
        if (this.children != null) {
            Iterator<PrintSection> iterator = this.children.iterator();

            while(iterator.hasNext()) {
                PrintSection child = iterator.next();
                int number = child.getPageNumber();

                if (child instanceof KeyValueSection) {
                    if (fieldRefs == null) {
                        fieldRefs = new StringBuilder();
                    }

                    DebugLog.check(number > 0, STRINGS[5]);
                    fieldRefs.append(STRINGS[7]).append(number).append(' ').append(number).append(STRINGS[3]);
                }

                if (child instanceof StreamSection) {
                    if (streamRefs == null) {
                        streamRefs = new StringBuilder();
                    }

                    DebugLog.check(number > 0, STRINGS[0]);
                    streamRefs.append(STRINGS[2]).append(number).append(' ').append(number).append(STRINGS[3]);
                }
            }

            if (fieldRefs != null) {
                try {
                    writer.writeLine(STRINGS[1]);
                    writer.writeStartMarker();
                    writer.writeText(fieldRefs.toString());
                    writer.writeEndMarker();
                } catch (IOException e) {
                    throw e;
                }
            }

            if (streamRefs != null) {
                try {
                    writer.writeLine(STRINGS[4]);
                    writer.writeStartMarker();
                    writer.writeText(streamRefs.toString());
                    writer.writeEndMarker();
                } catch (IOException e) {
                    throw e;
                }
            }

            writer.writeLine(STRINGS[6]);
        }

        writer.writeEndMarker();
    }

    boolean addField(KeyValueSection field) {
        return this.addChild(field);
    }

    final boolean addReference(StreamSection reference) {
        return this.addChild(reference);
    }
}
