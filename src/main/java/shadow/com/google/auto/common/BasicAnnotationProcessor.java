/*
 * Base class for annotation processors built on AbstractProcessor. It keeps the processed types in
 * a set and the deferred elements in a multimap, and both keep insertion order. ElementName
 * identifies an element by its kind and its name.
 */
package shadow.com.google.auto.common;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;

public abstract class BasicAnnotationProcessor extends AbstractProcessor {

  private static final class ElementName {
    private enum Kind {
      PACKAGE_NAME,
      TYPE_NAME
    }
    private Kind kind;
    private String name;

    @Override
    public boolean equals(Object obj) {
      if (!(obj instanceof ElementName)) {
        return false;
      }
      ElementName other = (ElementName) obj;
      // Equality needs both fields to match, so a package and a type with the same string stay
      // distinct; hashCode uses the same two fields.
      return kind == other.kind && name.equals(other.name);
    }

    @Override
    public int hashCode() {
      return Objects.hash(kind, name);
    }
  }

  private final Set processedTypes = new LinkedHashSet<>();
  private final SetMultimap deferredElements = LinkedHashMultimap.create();

  private static class ProcessingStepAsStep implements Step {

  }

  public interface Step {

  }

  @Deprecated
  public interface ProcessingStep {


  }
}
