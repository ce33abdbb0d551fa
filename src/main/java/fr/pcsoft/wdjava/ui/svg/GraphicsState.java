/*
 * Holds one set of drawing settings (paints, opacities, stroke geometry, font and visibility)
 * together with a bit set that records which settings were given explicitly. Each setter stores
 * its value and ORs the matching FLAG_* bit into flags, and hasFlag reads those bits back.
 * getDefault lazily builds one shared instance with every bit set and base values. clone gives a
 * copy its own arrays, lists and font and line lengths. recycle releases paints and clears lengths
 * on every instance except that shared default.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;
import java.util.LinkedList;
import java.util.List;

final class GraphicsState implements Cloneable {
   /**
    * The FLAG_* values are the 21 distinct single bits from 1 (2^0) to 1048576 (2^20). The setters
    * use the same numbers as literals, so a changed constant must be changed in its setter too.
    */
   static final long FLAG_STROKE_PAINT = 2048L;
   static final long FLAG_LINE_JOIN = 64L;
   static final long FLAG_MITER_LIMIT = 128L;
   public static final int FONT_WEIGHT_BOLD = 700;
   static final long FLAG_FILL_PAINT = 524288L;
   static final long FLAG_FONT_STYLE = 32768L;
   static final long FLAG_VISIBLE = 131072L;
   static final long FLAG_DASH_OFFSET = 512L;
   static final long FLAG_GLOBAL_OPACITY = 2L;
   static final long FLAG_DASH_ARRAY = 256L;
   static final long FLAG_FILL_OPACITY = 1024L;
   static final long FLAG_STROKE_OPACITY = 1048576L;
   public static final int FONT_WEIGHT_NORMAL = 400;
   static final long FLAG_BACKGROUND_PAINT = 1L;
   static final long FLAG_CLIP_PAINT = 4L;
   public static final int STYLE_NORMAL = 1;
   static final long FLAG_LINE_WIDTH = 16L;
   static final long FLAG_LINE_CAP = 32L;
   static final long FLAG_ANTI_ALIAS = 262144L;
   static final long FLAG_FONT_FAMILY = 4096L;
   static final long FLAG_FONT_SIZE = 8192L;
   public static final int UNSET = -1;
   static final long FLAG_TEXT_ALIGN = 65536L;
   static final long FLAG_SCALE = 8L;
   static final long FLAG_FONT_WEIGHT = 16384L;
   private static final String DEBUG_TAG;
   public static final String KEY;
   private static GraphicsState defaultInstance;
   float fillOpacity;
   Length dashOffset;
   boolean visible;
   Length lineWidth;
   Length fontSize;
   int fontStyle;
   List<String> fontFamilies;
   int textAlign;
   Paint2 clipPaint;
   int fontWeight;
   float globalOpacity;
   Paint2 fillPaint;
   float miterLimit;
   Length[] dashArray;
   boolean antiAlias;
   float scale;
   LineCap lineCap;
   Paint2 backgroundPaint;
   Paint2 strokePaint;
   float strokeOpacity;
   LineJoin lineJoin;
   // Bit set of the FLAG_* values that were explicitly set on this state
   long flags;

   /**
    * Built on the first call and reused afterwards. flags = -1 sets every bit, so hasFlag on the
    * default is true for any flag or mask.
    */
   static final GraphicsState getDefault() {
      if(defaultInstance == null) {
         defaultInstance = new GraphicsState();
         defaultInstance.flags = -1L;
         defaultInstance.backgroundPaint = PaintDefaults.DEFAULT_PAINT;
         defaultInstance.globalOpacity = 1.0F;
         defaultInstance.clipPaint = null;
         defaultInstance.scale = 1.0F;
         defaultInstance.lineWidth = new Length(1.0F);
         defaultInstance.lineCap = LineCap.BUTT;
         defaultInstance.lineJoin = LineJoin.MITER;
         defaultInstance.miterLimit = 4.0F;
         defaultInstance.dashArray = null;
         defaultInstance.dashOffset = new Length(0.0F);
         defaultInstance.fillOpacity = 1.0F;
         defaultInstance.strokePaint = PaintDefaults.DEFAULT_PAINT;
         defaultInstance.fontFamilies = null;
         // The default font size is kept in points. For example, Length.toPixels at 160 dpi gives
         // 12 * 160 / 72 ≈ 26.67 px.
         defaultInstance.fontSize = new Length(12.0F, SvgUnit.pt);
         defaultInstance.fontWeight = 400;
         defaultInstance.fontStyle = 0;
         defaultInstance.textAlign = 0;
         defaultInstance.visible = true;
         defaultInstance.antiAlias = true;
         defaultInstance.fillPaint = PaintDefaults.DEFAULT_PAINT;
         defaultInstance.strokeOpacity = 1.0F;
      }

      return defaultInstance;
   }

   // Decodes an obfuscated string literal in place
   private static String unscramble(char[] chars) {
      int index = 0;

      // Each char is XORed with a key picked by index modulo 5; cases 2 and 3 share one key. The
      // array is rewritten in place.
      for(int length = chars.length; length > index; ++index) {
         char c = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 102;
            break;
         case 1:
            key = 45;
            break;
         case 2:
            key = 96;
            break;
         case 3:
            key = 96;
            break;
         default:
            key = 7;
         }

         c = (char)(key ^ c);
         chars[index] = c;
      }

      String result = (new String(chars)).intern();
      return result;
   }

   /**
    * Only single-character input gets this extra XOR before unscramble runs.
    */
   private static char[] toChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 7);
      }

      return chars;
   }

   public final void setScale(float scale) {
      this.scale = scale;
      this.flags |= 8L;
   }

   public final void setFontWeight(int fontWeight) {
      this.fontWeight = fontWeight;
      this.flags |= 16384L;
   }

   public final void setLineJoin(LineJoin lineJoin) {
      this.lineJoin = lineJoin;
      this.flags |= 64L;
   }

   public final void setLineCap(LineCap lineCap) {
      this.lineCap = lineCap;
      this.flags |= 32L;
   }

   public final void setLineWidth(Length lineWidth) {
      this.lineWidth = lineWidth;
      this.flags |= 16L;
   }

   public final void setFillPaint(Paint2 fillPaint) {
      this.fillPaint = fillPaint;
      this.flags |= 524288L;
   }

   public final void setFontFamilies(List<String> fontFamilies) {
      this.fontFamilies = fontFamilies;
      this.flags |= 4096L;
   }

   /**
    * 61440 is 4096 + 8192 + 16384 + 32768, the four font flags. One call marks family, size,
    * weight and style as set together.
    */
   public final void setFontSettings(List<String> fontFamilies, int fontStyle, Length fontSize, int fontWeight) {
      this.fontFamilies = fontFamilies;
      this.fontStyle = fontStyle;
      this.fontWeight = fontWeight;
      this.fontSize = fontSize;
      this.flags |= 61440L;
   }

   public final void setAntiAlias(boolean antiAlias) {
      this.antiAlias = antiAlias;
      this.flags |= 262144L;
   }

   public final void setDashArray(Length[] dashArray) {
      this.dashArray = dashArray;
      this.flags |= 256L;
   }

   /**
    * This is an identity check, so a clone of the default is not treated as default and recycle
    * will release its fields.
    */
   public final boolean isDefault() {
      boolean isDefault;
      if(this == defaultInstance) {
         isDefault = true;
      } else {
         isDefault = false;
      }

      return isDefault;
   }

   /**
    * Any overlap counts. For example, after setFontSize alone, hasFlag(61440) is true because bit
    * 8192 is set.
    */
   public final boolean hasFlag(long flag) {
      boolean hasFlag;
      if((this.flags & flag) != 0L) {
         hasFlag = true;
      } else {
         hasFlag = false;
      }

      return hasFlag;
   }

   /**
    * Restores visibility, fill opacity, fill paint and stroke opacity to base values but leaves
    * flags unchanged. hasFlag still reports these settings as explicitly set.
    */
   public final void resetDefaults() {
      this.visible = true;
      this.fillOpacity = 1.0F;
      this.fillPaint = PaintDefaults.DEFAULT_PAINT;
      this.strokeOpacity = 1.0F;
   }

   public final void setGlobalOpacity(float globalOpacity) {
      this.globalOpacity = globalOpacity;
      this.flags |= 2L;
   }

   public final void setFontStyle(int fontStyle) {
      this.fontStyle = fontStyle;
      this.flags |= 32768L;
   }

   public final void setFontSize(Length fontSize) {
      this.fontSize = fontSize;
      this.flags |= 8192L;
   }

   public final void setStrokePaint(Paint2 strokePaint) {
      this.strokePaint = strokePaint;
      this.flags |= 2048L;
   }

   public final void setVisible(boolean visible) {
      this.visible = visible;
      this.flags |= 131072L;
   }

   public final void setStrokeOpacity(float strokeOpacity) {
      this.strokeOpacity = strokeOpacity;
      this.flags |= 1048576L;
   }

   public final void setTextAlign(int textAlign) {
      this.textAlign = textAlign;
      this.flags |= 65536L;
   }

   public final void setDashOffset(Length dashOffset) {
      this.dashOffset = dashOffset;
      this.flags |= 512L;
   }

   public final void setClipPaint(Paint2 clipPaint) {
      this.clipPaint = clipPaint;
      this.flags |= 4L;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      GraphicsState result;
      GraphicsState copy;
      try {
         // super.clone copies every field by reference. The steps below replace only dashArray,
         // fontFamilies, lineWidth and fontSize. Paints and dashOffset stay shared with the
         // source.
         copy = (GraphicsState)super.clone();
         if(this.dashArray != null) {
            // The array is copied shallowly, so both states share the same Length elements.
            copy.dashArray = (Length[])((Length[])this.dashArray.clone());
         }

         if(this.fontFamilies != null) {
            // A separate list is needed because recycle clears fontFamilies. Without this copy,
            // recycling one state would empty the other state's list.
            copy.fontFamilies = new LinkedList<>(this.fontFamilies);
         }

         // recycle() clears the unit of these lengths: the copy gets its own
         if(this.lineWidth != null) {
            copy.lineWidth = new Length(this.lineWidth.getValue(), this.lineWidth.getUnit());
         }

         if(this.fontSize != null) {
            copy.fontSize = new Length(this.fontSize.getValue(), this.fontSize.getUnit());
         }
      } catch (CloneNotSupportedException e) {
         // Object.clone throws only for a class that is not Cloneable. If it were reached, this
         // path would return a blank state with flags 0.
         DebugLog.logException(DEBUG_TAG, e);
         result = new GraphicsState();
         return result;
      }

      result = copy;
      return result;
   }

   public void recycle() {
      // The shared default is skipped so that its paints and lengths stay usable for every later
      // getDefault caller.
      if(!this.isDefault()) {
         if(this.backgroundPaint != null) {
            this.backgroundPaint.release();
            this.backgroundPaint = null;
         }

         if(this.clipPaint != null) {
            this.clipPaint.release();
            this.clipPaint = null;
         }

         if(this.lineWidth != null) {
            this.lineWidth.clearUnit();
            this.lineWidth = null;
         }

         this.lineCap = null;
         this.lineJoin = null;
         this.dashArray = null;
         this.dashOffset = null;
         if(this.fontFamilies != null) {
            this.fontFamilies.clear();
            this.fontFamilies = null;
         }

         if(this.fontSize != null) {
            this.fontSize.clearUnit();
            this.fontSize = null;
         }

         if(this.fillPaint != null) {
            this.fillPaint.release();
            this.fillPaint = null;
         }
      }

   }

   public final void setFillOpacity(float fillOpacity) {
      this.fillOpacity = fillOpacity;
      this.flags |= 1024L;
   }

   public final void setBackgroundPaint(Paint2 backgroundPaint) {
      this.backgroundPaint = backgroundPaint;
      this.flags |= 1L;
   }

   public final void setMiterLimit(float miterLimit) {
      this.miterLimit = miterLimit;
      this.flags |= 128L;
   }

   static {
      // Both strings are built at class load. defaultInstance starts null so that getDefault
      // builds it on first use.
      String decoded = unscramble(toChars(""));
      DEBUG_TAG = decoded;
      decoded = unscramble(toChars(""));
      KEY = decoded;
      defaultInstance = null;
   }
}
