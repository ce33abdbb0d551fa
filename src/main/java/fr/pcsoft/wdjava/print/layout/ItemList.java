/*
 * A print section that keeps an ordered list of DimensionsSection items and writes a body holding
 * one numbered reference per item, followed by the item count. addItem creates the list on first
 * use, and reset resets every item and drops the list. writeBody does not ask the items for their
 * numbers. It counts up from this section's own pageNumber, so the references are correct only
 * when the items take the numbers right after this section's, in list order.
 */
package fr.pcsoft.wdjava.print.layout;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class ItemList extends PrintSection {
    /**
     * Built once when the class loads. writeBody reads all four entries, at indices 0 to 3.
     */
    private static final String[] STRINGS = {decodeChars(toCharsFromString("")), decodeChars(toCharsFromString("")), decodeChars(toCharsFromString("")), decodeChars(toCharsFromString(""))};
    /**
     * Stays null until the first addItem. A null list means no items, so size() returns 0 and
     * iterator() returns null.
     */
    private LinkedList<DimensionsSection> items = null;

    // XOR-decodes an entry of the string table
    private static String decodeChars(char[] chars) {
        int length = chars.length;

        for(int index = 0; length > index; ++index) {
            char current = chars[index];
            char key;
            switch(index % 5) {
                case 0:
                    key = '9';
                    break;
                case 1:
                    key = 'o';
                    break;
                case 2:
                    key = 'e';
                    break;
                case 3:
                    key = 'A';
                    break;
                default:
                    key = 'E';
            }

            chars[index] = (char)(current ^ key);
        }

        return (new String(chars)).intern();
    }

    /**
     * A one-character input is XORed with 69 here before decodeChars applies its own five-step
     * cycling key.
     */
    private static char[] toCharsFromString(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        if (length == 1) {
            chars[0] = (char)(chars[0] ^ 69);
        }

        return chars;
    }

    @Override
    public void reset() {
        // Every item is reset before the list is dropped. Afterwards the section behaves as
        // freshly built until addItem is called again.
        if (this.items != null) {
            Iterator<DimensionsSection> iterator = this.items.iterator();

            while(iterator.hasNext()) {
                DimensionsSection item = iterator.next();
                item.reset();
            }

            this.items.clear();
            this.items = null;
        }

    }

    final void addItem(DimensionsSection item) {
        if (this.items == null) {
            this.items = new LinkedList<>();
        }

        this.items.add(item);
    }

    @Override
    protected void writeBody(PostScriptWriter output) throws IOException {
        ReportWriter writer = output.getWriter();
        writer.writeStartMarker();
        writer.writeLine(STRINGS[0]);
        // The builder starts with a fixed prefix entry, and each item then adds its number and a
        // separator.
        StringBuilder references = new StringBuilder(STRINGS[3]);

        try {
            if (this.items != null && !this.items.isEmpty()) {
                // Items follow this section in numbering order
                int number = this.pageNumber + 1;

                // With pageNumber 4 and three items, the references are 5, 6 and 7. The item
                // itself is only stepped over, never read.
                for(Iterator<DimensionsSection> iterator = this.items.iterator(); iterator.hasNext(); ++number) {
                    DimensionsSection item = iterator.next();
                    references.append(number).append(STRINGS[2]);
                }
            }

            writer.writeLines(references.toString(), "");
        } catch (IOException e) {
            throw e;
        }

        // The count comes from size(), so a section with no items still writes a count of 0.
        writer.writeLines(STRINGS[1], String.valueOf(this.size()));
        writer.writeEndMarker();
    }

    /**
     * Returns null rather than an empty iterator when nothing has been added, so callers must
     * check for null.
     */
    public final Iterator<DimensionsSection> iterator() {
        return this.items != null ? this.items.iterator() : null;
    }

    public final int size() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * The list exists only after addItem has put an element in it, and reset sets it back to null.
     * A non-null list is therefore never empty, so getLast cannot throw.
     */
    public final DimensionsSection getLastItem() {
        return this.items != null ? this.items.getLast() : null;
    }
}
