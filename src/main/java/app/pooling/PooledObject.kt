package app.pooling

/** An object kept in TypedHolder's pool (kind 20) for reuse; callers only create it. */
class PooledObject
