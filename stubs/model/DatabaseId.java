// Stand-in for Firestore's DatabaseId: project id and database name.
package model;

public final class DatabaseId {
    public final String projectId;
    public final String databaseId;

    public DatabaseId(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    public static DatabaseId forProject(String projectId) {
        return new DatabaseId(projectId, "(default)");
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DatabaseId && ((DatabaseId) obj).projectId.equals(projectId)
                && ((DatabaseId) obj).databaseId.equals(databaseId);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + databaseId.hashCode();
    }
}
