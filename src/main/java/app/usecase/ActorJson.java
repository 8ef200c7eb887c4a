/*
 * Marks an actor node of the use case JSON; its id and name come from NodeJson.
 */
package app.usecase;

public class ActorJson extends NodeJson {
}
