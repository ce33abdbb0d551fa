/*
 * In-place reordering of List elements: moving one element to a new index, or exchanging two
 * elements. Both operations check each index against the current size and throw ListIndexException
 * with the index that is out of range. Equal indices are a no-op and skip validation.
 */
package fr.pcsoft.wdjava.core.util;

import java.util.Collections;
import java.util.List;

/**
 * Classe d'utilitaires liées aux listes.
 *
 */
public class ListUtils
{
    /**
     * The source index is checked before the target. The target is checked against the size before
     * removal, and inserting at that index puts the element at the requested final position.
     * Example: [A,B,C] moved from 0 to 2 becomes [B,C] after removal and then [B,C,A].
     */
    public static final void moveElement(List liste, int positionDepart, int positionArrivee) throws ListIndexException
    {
        if(positionDepart!=positionArrivee)
        {
            if(positionDepart < 0 ||positionDepart >= liste.size())
            {
                throw new ListIndexException(positionDepart);
            }
            if(positionArrivee < 0 ||positionArrivee >= liste.size())
            {
                throw new ListIndexException(positionArrivee);
            }
            
            liste.add(positionArrivee, liste.remove(positionDepart));
        }
    }

    /**
     * Validation runs in the same order as moveElement, so when both indices are invalid, the
     * exception carries positionDepart.
     */
    public static final void swapElements(List liste, int positionDepart, int positionArrivee) throws ListIndexException
    {
        if(positionDepart!=positionArrivee)
        {
            if(positionDepart < 0 ||positionDepart >= liste.size())
            {
                throw new ListIndexException(positionDepart);
            }
            if(positionArrivee < 0 ||positionArrivee >= liste.size())
            {
                throw new ListIndexException(positionArrivee);
            }
            
            Collections.swap(liste, positionDepart, positionArrivee);
        }
    }
}
