// Stand-in for a renamed CameraX Function: maps one value to another.
package mapping;

public interface ResultMapper {
    Object apply(Object input);
}
