/*
 * Builds two lookup tables that turn enum ordinals into fixed small codes. Length.toPixels
 * switches on these codes for units, and the attribute classes switch on them for properties.
 * Ordinals that are not listed keep the array default 0, and every switch here treats 0 as "not
 * handled". Each entry is filled in its own try block, so the tables hold stable codes even if an
 * enum constant is absent at run time.
 */
package fr.pcsoft.wdjava.ui.svg;

class EnumIndexMap {
   /**
    * The array is sized to the current number of SvgUnit constants, so every ordinal is a valid
    * index. Units other than the nine listed map to 0.
    */
   static final int[] unitOrdinals = new int[SvgUnit.values().length];
   /**
    * The array is sized to all Property constants. Properties such as d or pathLength get no entry
    * and stay 0.
    */
   static final int[] attributeOrdinals = new int[Property.values().length];

   static {
      // A NoSuchFieldError only leaves that slot at 0 instead of aborting the whole class
      // initialiser, and each later entry still gets filled.
      try {
         unitOrdinals[SvgUnit.in.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         unitOrdinals[SvgUnit.cm.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         unitOrdinals[SvgUnit.mm.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         unitOrdinals[SvgUnit.pt.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         unitOrdinals[SvgUnit.pc.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         // Length.toPixels handles only codes 1 to 5. px (6), em (7), ex (8) and percent (9) reach
         // its default branch and return the raw value.
         unitOrdinals[SvgUnit.px.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         unitOrdinals[SvgUnit.em.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         unitOrdinals[SvgUnit.ex.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         unitOrdinals[SvgUnit.percent.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         // Codes 1 to 20 are fixed and shared by every attribute class: 7 to 11 are read by the
         // ellipse and circle, and 12 to 15 by the line. Renumbering a code here means changing
         // those switch cases as well.
         attributeOrdinals[Property.x.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.y.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.dx.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.dy.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.width.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.height.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.rx.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.ry.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.cx.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.cy.ordinal()] = 10;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.r.ordinal()] = 11;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.x1.ordinal()] = 12;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.y1.ordinal()] = 13;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.x2.ordinal()] = 14;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.y2.ordinal()] = 15;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.gradientUnits.ordinal()] = 16;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.spreadMethod.ordinal()] = 17;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.href.ordinal()] = 18;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.fx.ordinal()] = 19;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         attributeOrdinals[Property.fy.ordinal()] = 20;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
