/*
 * Compares annotation mirrors by content and expands their member values. The shared equivalence
 * counts two mirrors as equal when MoreTypes finds their annotation types equivalent and
 * AnnotationValues finds the member-value maps produced by b pairwise equivalent. Its hash is
 * built from the same two parts, so equal mirrors hash alike. Because b fills in defaults, an
 * annotation that spells out a default value compares equal to one that leaves it out.
 */
package shadow.com.google.auto.common;

import com.google.auto.common.AnnotationValues;
import com.google.auto.common.MoreElements;
import com.google.auto.common.MoreTypes;
import com.google.common.base.Equivalence;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.util.ElementFilter;

/** Utilities relating to annotations and annotation mirrors. */
public final class AnnotationMirrors {

  private static final Equivalence<AnnotationMirror> EQUIVALENCE = new Equivalence<AnnotationMirror>() {
    @Override
    protected boolean doEquivalent(AnnotationMirror a, AnnotationMirror b) {
      // The type check comes first, so the value maps, which b rebuilds on each call, are built
      // only when the types already match.
      return MoreTypes.equivalence().equivalent(a.getAnnotationType(), b.getAnnotationType())
          && AnnotationValues.equivalence()
              .pairwise()
              .equivalent(
                  AnnotationMirrors.b(a).values(),
                  AnnotationMirrors.b(b).values());
    }

    @Override
    protected int doHash(AnnotationMirror a) {
      DeclaredType type = a.getAnnotationType();
      ImmutableCollection<AnnotationValue> values = AnnotationMirrors.b(a).values();
      // Combines the type hash and the pairwise value hash into one array hash, matching the two
      // checks in doEquivalent.
      return Arrays.hashCode(
          new int[]{
              MoreTypes.equivalence().hash(type),
              AnnotationValues.equivalence().pairwise().hash(values)
          });
    }

    @Override
    public String toString() {
      return "AnnotationMirrors.equivalence()";
    }
  };

  /** Returns an equivalence over {@link AnnotationMirror}s. */
  public static Equivalence<AnnotationMirror> equivalence() {
    return EQUIVALENCE;
  }

  /**
   * Returns the union of explicitly set annotation members and the default values for unset members
   * on {@code annotation}.
   */
  public static ImmutableMap<ExecutableElement, AnnotationValue> b(
      AnnotationMirror annotation) {
    ImmutableMap.Builder<ExecutableElement, AnnotationValue> values = ImmutableMap.builder();
    Map<? extends ExecutableElement, ? extends AnnotationValue> explicitValues =
        Collections.unmodifiableMap(annotation.getElementValues());
    // Walks the methods of the annotation type in the order getEnclosedElements lists them, so the
    // resulting map follows that order rather than the order in which values were written.
    for (ExecutableElement member : ElementFilter.methodsIn(annotation.getAnnotationType().asElement()
        .getEnclosedElements())) {
      if (explicitValues.containsKey(member)) {
        values.put(member, explicitValues.get(member));
      } else if (member.getDefaultValue() != null) {
        values.put(member, member.getDefaultValue());
      } else {
        // Reached only for a member that has neither an explicit value nor a default; the message
        // names it as Type.member().
        throw new IllegalStateException(
            "Unset annotation value without default should never happen: "
                + MoreElements.asType(member.getEnclosingElement()).getQualifiedName() + '.'
                + member.getSimpleName() + "()");
      }
    }
    return values.build();
  }

  private AnnotationMirrors() {}
}
