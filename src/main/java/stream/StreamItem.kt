package stream

/** An item of a livestream list, which no screen in the tree has (ResumeNavigationLambda branch 2). */
class StreamItem
