/*
 * Holds seven coroutine bodies in one suspend lambda. The field H is fixed by the constructor and
 * picks the body; L is the resume label; the other fields hold captured inputs and any locals that
 * must survive a suspension. The bodies are: run a block against a Lifecycle and clean up
 * afterwards; run a list of DataMigration steps over data; fill a series detail screen and its
 * ads; pair one value from a channel with a captured value and emit it; pair two flows value by
 * value; load a summary and navigate; and add content to a user list. create copies the captured
 * fields into a fresh instance, and invoke runs that copy from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package androidx.lifecycle

import android.os.Bundle
import a.AppUtils
import ads.AdCategory
import ads.AdPlacement
import android.view.View
import app.content.ContentItem
import app.detail.ContentDetailFragment
import app.detail.ContentViewModel
import app.lookup.ContainerType
import app.lookup.containerTypeOf
import app.model2.PlaybackParams2
import app.model2.AncestorUiModel
import app.series.SeriesDetailFragmentUiData
import app.series.SeriesInfoLambda
import app.videoplayer.PlayerTab
import extensions.isTrue
import selsano.view.common.components.feature.ContentActions
import ui.seriessummary.SeriesSummaryFragmentData
import ui.seriessummary.ShowSummaryData
import androidx.datastore.core.DataMigration
import result.ApiResult
import result.Failure
import result.Success
import app.binding.SeriesDetailBinding
import java.util.ArrayList
import java.util.Collections
import selsano.view.R
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import selsano.view.utils.extensions.findNavController
import selsano.view.utils.extensions.loadInterstitialAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.sections.ListFilter
import app.model2.ResultUiModel
import app.model2.UserUpdateContentUiModel
import app.result2.PlayerPageUiModel
import app.series.SeriesDetailClickListener
import app.feed2.BaseContentViewModel
import app.feed2.ContentError
import app.feed2.ContentSuccess

@Suppress("UNCHECKED_CAST")
class y0_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
	/**
	 * Resume label. It is 0 on first entry, and each body sets it before a suspend call so that
	 * the next invokeSuspend continues after that call. A value that a body does not handle throws
	 * IllegalStateException.
	 */
	@JvmField
	var L: Int = 0

	/**
	 * Selects the body used by create, invoke and invokeSuspend. Each constructor assigns it once:
	 * 0, 2, 3, 4 or 6 directly, or 1 or 5 through the variant parameter.
	 */
	@JvmField
	val H: Int

	/**
	 * Q, W, N and M start as captured inputs where a constructor sets them, and are reused to
	 * spill locals across suspension. What each one holds depends on H and L.
	 */
	@JvmField
	var Q: Any? = null

	@JvmField
	var W: Any? = null

	/**
	 * X and Y are captured inputs only. They are never reassigned, so create can read them at any
	 * time.
	 */
	@JvmField
	val X: Any?

	@JvmField
	val Y: Any?

	@JvmField
	var N: Any? = null

	@JvmField
	var M: Any? = null

	/**
	 * Builds the body that adds content to a user list. H is 6, which falls into the else branch
	 * of every dispatch.
	 */
	constructor(
		viewModel: BaseContentViewModel?,
		id: String?,
		position: Int?,
		filter: ListFilter?,
		source: String?,
		callback: ContentActions?,
		completion: Continuation<*>?,
	) : super(2, completion as Continuation<Any?>?) {
		H = 6
		M = viewModel
		N = id
		Q = position
		W = filter
		X = source
		Y = callback
	}

	/**
	 * Returns a new instance with the same captured fields, so every run has its own L and spill
	 * state. For H 1, 2 and 4 the argument is also stored: in W as the initial data, in Q as the
	 * scope, and in N as the scope. The other variants ignore it.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val coroutine: y0_2
		when (H) {
			0 -> coroutine = y0_2(Q as Lifecycle?, W as Lifecycle.State?, X as CoroutineScope?, Y as Function2<Any?, Any?, Any?>?, completion)
			1 -> {
				// Goes through the (first, second, completion, variant) constructor. The migration
				// list lands in X and the cleanup list in Y.
				coroutine = y0_2(X as List<*>?, Y as ArrayList<*>?, completion, 1)
				coroutine.W = value
			}
			2 -> {
				coroutine = y0_2(W as SeriesDetailFragment?, X as PlayerPageUiModel?, Y as SeriesDetailBinding?, completion)
				coroutine.Q = value
			}
			3 -> {
				val producer = N as ReceiveChannel<*>?
				val collector = Q as FlowCollector<*>?
				val transform = W as (suspend (Any?, Any?) -> Any?)?
				val collectJob = Y as JobImpl?
				coroutine = y0_2(producer, collector, transform, X, collectJob, completion)
			}
			4 -> {
				coroutine = y0_2(Q as Flow<*>?, W as Flow<*>?, X as FlowCollector<*>?, Y as (suspend (Any?, Any?) -> Any?)?, completion)
				coroutine.N = value
			}
			5 -> coroutine = y0_2(X as ContentDetailFragment?, Y as (suspend (ContentViewModel) -> ShowSummaryData?)?, completion, 5)
			else -> coroutine = y0_2(M as BaseContentViewModel?, N as String?, Q as Int?, W as ListFilter?, X as String?, Y as ContentActions?, completion)
		}
		return coroutine as Continuation<Unit>
	}

	/**
	 * Every branch does the same thing: build a fresh copy through create and start it at label 0
	 * with a successful Unit result. The casts differ only in the expected argument type.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (H) {
			0 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as y0_2).invokeSuspend(Result.success(Unit))
			1 -> return (create(p1, p2 as Continuation<*>) as y0_2).invokeSuspend(Result.success(Unit))
			2 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as y0_2).invokeSuspend(Result.success(Unit))
			3 -> return (create(p1 as Unit?, p2 as Continuation<*>) as y0_2).invokeSuspend(Result.success(Unit))
			4 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as y0_2).invokeSuspend(Result.success(Unit))
			5 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as y0_2).invokeSuspend(Result.success(Unit))
			else -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as y0_2).invokeSuspend(Result.success(Unit))
		}
	}

	/**
	 * Dispatches on H. Each branch is a state machine over L that returns a value, Unit or
	 * COROUTINE_SUSPENDED.
	 */
	override fun invokeSuspend(result: Result<Any?>): Any? {
		when (H) {
			0 -> {
				val lifecycle = Q as Lifecycle
				val suspended = COROUTINE_SUSPENDED
				val done = Unit
				val jobRef: Ref.ObjectRef<Any?>
				val observerRef: Ref.ObjectRef<Any?>
				var failure: Throwable? = null
				when (L) {
					0 -> {
						result.throwOnFailure()
						// A destroyed lifecycle never reaches another state, so the body returns
						// without adding an observer.
						if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
							return done
						}
						// The two refs are shared with the observer built below, and the cleanup
						// after the when reads them. jobRef can therefore hold a job set from
						// outside this body.
						jobRef = Ref.ObjectRef()
						observerRef = Ref.ObjectRef()
						try {
							val targetState = W as Lifecycle.State
							val scope = X as CoroutineScope?
							val block = Y as SuspendLambda?
							M = jobRef
							N = observerRef
							L = 1
							// This continuation is the suspension point. It stays unresumed until
							// some other code resumes or cancels it.
							val continuation = CancellableContinuationImpl<Unit>(intercepted(), 1)
							continuation.initCancellability()
							// For example, with a target of STARTED, upTo gives ON_START and
							// downFrom gives ON_STOP.
							val startEvent = Lifecycle.Event.upTo(targetState)
							val cancelEvent = Lifecycle.Event.downFrom(targetState)
							val mutex = Mutex()
							val observer = x0_2(startEvent, jobRef, scope, cancelEvent, continuation, mutex, block as Function2<Any?, Any?, Any?>?)
							// The observer is stored before addObserver runs, so the cleanup
							// removes it even when addObserver throws.
							observerRef.element = observer
							lifecycle.addObserver(observer)
							// addObserver can bring a new observer up to the current state at
							// once. If that already resumed the continuation, the body goes
							// straight on to cleanup instead of suspending.
							if (continuation.getResult() === suspended) {
								return suspended
							}
						} catch (e: Throwable) {
							failure = e
						}
					}
					// On resume, a cancelled or failed continuation arrives here as a failed
					// result. It is kept as the failure so cleanup still runs first.
					1 -> {
						observerRef = N as Ref.ObjectRef<Any?>
						jobRef = M as Ref.ObjectRef<Any?>
						try {
							result.throwOnFailure()
						} catch (e: Throwable) {
							failure = e
						}
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// Cleanup runs on every exit that passes an observer: it cancels any recorded job,
				// then removes the observer, and only then rethrows a stored failure.
				val launchedJob = jobRef.element as Job?
				if (launchedJob != null) {
					launchedJob.cancel(null)
				}
				val observer = observerRef.element as LifecycleEventObserver?
				if (observer != null) {
					lifecycle.removeObserver(observer)
				}
				if (failure != null) {
					throw failure
				}
				return done
			}

			1 -> {
				val suspended = COROUTINE_SUSPENDED
				val cleanUps: MutableList<Any?>
				val iterator: Iterator<*>
				var data: Any?
				lateinit var migration: DataMigration<Any?>
				var shouldMigrate: Any? = null
				var migrating: Boolean
				// L = 1 resumes with the answer from shouldMigrate; L = 2 resumes with the output
				// of migrate.
				when (L) {
					0 -> {
						result.throwOnFailure()
						// W holds the initial data that create stored.
						data = W
						val migrations = X as List<*>
						cleanUps = Y as ArrayList<Any?>
						iterator = migrations.iterator()
						migrating = false
					}
					1 -> {
						data = Q
						migration = N as DataMigration<Any?>
						iterator = M as Iterator<*>
						cleanUps = W as MutableList<Any?>
						result.throwOnFailure()
						shouldMigrate = result.getOrNull()
						migrating = true
					}
					2 -> {
						iterator = M as Iterator<*>
						cleanUps = W as MutableList<Any?>
						result.throwOnFailure()
						data = result.getOrNull()
						migrating = false
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// The loop alternates two phases, and migrating is true while a shouldMigrate
				// answer is in hand. For example, with A answering true and B answering false: A's
				// cleanup is added and data becomes A.migrate(data); B is skipped; and the
				// iterator runs out, so A's output is returned.
				while (true) {
					if (migrating) {
						if (shouldMigrate as Boolean) {
							val cleanUp = migration
							// The cleanup is added to the caller's list before migrate is called.
							// A migration whose migrate throws therefore still has its cleanup
							// recorded.
							cleanUps.add(suspend { cleanUp.cleanUp() })
							W = cleanUps
							M = iterator
							// N and Q are cleared because nothing after migrate reads the
							// migration or the old data.
							N = null
							Q = null
							L = 2
							val current = data
							data = call { cleanUp.migrate(current) }
							if (data === suspended) {
								return suspended
							}
						}
						migrating = false
					} else {
						if (!iterator.hasNext()) {
							// With an empty list, or with every answer false, the input data is
							// returned unchanged.
							return data
						}
						migration = iterator.next() as DataMigration<Any?>
						W = cleanUps
						M = iterator
						N = migration
						// The current data is spilled into Q so that a false answer after resuming
						// keeps it.
						Q = data
						L = 1
						val current = data
						val next = migration
						shouldMigrate = call { next.shouldMigrate(current) }
						if (shouldMigrate === suspended) {
							return suspended
						}
						migrating = true
					}
				}
			}

			2 -> {
				// binding and fragment are vars because the resume at L = 2 reloads them from N
				// and M.
				var binding = Y as SeriesDetailBinding
				val uiModel = X as PlayerPageUiModel
				var fragment = W as SeriesDetailFragment
				val scope = Q as CoroutineScope?
				val suspended = COROUTINE_SUSPENDED
				val done = Unit
				val loaded: Any?
				when (L) {
					0, 1 -> {
						val detailResult: Any?
						if (L == 0) {
							result.throwOnFailure()
							val data = uiModel.data
							val content = data?.series
							val type = content?.contentType
							val ancestors = content?.ancestors
							// Container types take containerId. CLIP takes the id of the ancestor
							// returned by ancestors.getOrNull(2). Any other type, or a missing
							// content, type or ancestors, gives null.
							val seriesId: String? = if (content != null && type != null && ancestors != null) {
								when (containerTypeOf(type)) {
									ContainerType.SERIE_CONTAINER, ContainerType.TV_SHOW_CONTAINER, ContainerType.MOVIE_CONTAINER -> content.id
									ContainerType.CLIP -> {
										val ancestor = ancestors.getOrNull(2) as AncestorUiModel?
										if (ancestor != null) ancestor.id else null
									}
									else -> null
								}
							} else {
								null
							}
							// Stored on the fragment before the load; the follow-button logic
							// below reads it back.
							fragment.seriesId = seriesId
							if (data != null) {
								val pageContent = data.series
								if (pageContent != null) {
									if (!com.bumptech.glide.c_2.u(pageContent.id)) {
										var pageType = pageContent.contentType
										if (pageType != null) {
											if (pageType.length <= 0) {
												pageType = null
											}
											if (pageType != null) {
												val contentType = containerTypeOf(pageType)
												if (contentType != ContainerType.SERIE_CONTAINER && contentType != ContainerType.TV_SHOW_CONTAINER) {
													ContainerType.MOVIE_CONTAINER
												}
											}
										}
									}
								}
							}
							fragment.viewModel
							Q = scope
							L = 1
							// Runs SeriesInfoLambda on the IO dispatcher. withContext returns to
							// the caller's dispatcher, so the view updates below run there. Q
							// keeps the scope during the suspension.
							detailResult = call { withContext(Dispatchers.IO, SeriesInfoLambda(uiModel, null, 0) as suspend CoroutineScope.() -> Any?) }
							if (detailResult === suspended) {
								return suspended
							}
						} else {
							result.throwOnFailure()
							detailResult = result.getOrNull()
						}
						// A null detail skips the header updates. The follow button and the
						// content tabs are still handled.
						val detail = detailResult as SeriesDetailFragmentUiData?
						var isFollow = false
						if (detail != null) {
							val imageUrl = detail.coverImageUrl
							// An empty cover URL shows the placeholder and hides the header image;
							// 0 and 8 are View.VISIBLE and View.GONE.
							if (imageUrl.length > 0) {
								AppUtils.loadImage(binding.headerImage, imageUrl, 6)
								fragment.contentUrl = detail.logoUrl
							} else {
								binding.placeholderImage.setBackgroundResource(R.drawable.bg_detail_placeholder)
								binding.placeholderImage.setVisibility(0)
								binding.headerImage.setVisibility(8)
							}
							binding.titleText.setText(detail.title)
							val infoContainer = binding.infoContainer
							if (detail.isSeries) {
								infoContainer.setVisibility(0)
								binding.badgeIcon.setVisibility(if (detail.isNewEpisode) 0 else 8)
								var date: String? = detail.date
								// A blank date, such as "  ", is treated like a missing one and
								// hides the date container.
								if (detail.date.isBlank()) {
									date = null
								}
								val dateContainer = binding.dateContainer
								if (date != null) {
									dateContainer.setVisibility(0)
									binding.dateText.setText(date)
								} else {
									dateContainer.setVisibility(8)
								}
							} else {
								infoContainer.setVisibility(8)
							}
						}
						// Read again from the fragment rather than from the captured binding. When
						// it is null, the click listener and the follow button are skipped.
						val currentBinding = fragment.binding as SeriesDetailBinding?
						if (currentBinding != null) {
							currentBinding.actionButton.setOnClickListener(SeriesDetailClickListener(fragment, 0))
							val seriesId = fragment.seriesId
							if (seriesId != null) {
								// The follow state is looked up only for a logged-in user;
								// otherwise updateFollowButton gets false. Nothing is updated when
								// seriesId is null.
								if (fragment.viewModel.repository.isLoggedIn()) {
									val viewModel = fragment.viewModel
									val filter = ListFilter.FOLLOWS
									isFollow = viewModel.filterState.contains(filter, seriesId)
								}
								fragment.updateFollowButton(isFollow)
							}
						}
						// Only a detail marked as a movie hides the content tabs and ends here. A
						// null detail goes on.
						if ((if (detail != null) detail.isMovie else null).isTrue()) {
							binding.contentDetail.setVisibility(8)
							return done
						}
						// The tabs load only when seriesArguments has a non-empty url. Every other
						// case returns Unit.
						val reference = fragment.seriesArguments
						if (reference == null) {
							return done
						}
						val referenceId: String? = reference.url
						if (referenceId == null) {
							return done
						}
						if (referenceId.length <= 0) {
							return done
						}
						fragment.viewModel
						// Q is cleared, and fragment and binding are spilled into M and N for the
						// resume at L = 2.
						Q = null
						M = fragment
						N = binding
						L = 2
						// The detail tabs' content is built from the page's series, as the player page
						// builds its own, with the page path as its path.
						loaded = call {
							withContext(Dispatchers.IO) {
								val series = uiModel.data?.series
								if (series == null) {
									null
								} else {
									// The season count comes from the "SeasonCount" property. A
									// value of "3" gives 3, while a missing or non-numeric value
									// such as "abc" gives 1.
									val ancestors = series.ancestors.orEmpty()
									val seasons = series.properties
										?.firstOrNull { it.ixName == "SeasonCount" }
										?.value
										?.toIntOrNull() ?: 1
									// The source is "detail", which later picks the longer
									// interstitial key format. The flags are taken from the
									// ancestors list: a name match, the first ancestor's content
									// type, and another name match.
									ContentItem(
										series.id ?: "", series.title ?: "", referenceId,
										series.description, seasons,
										ancestors.any { it.ixName == "programlar" },
										ancestors.firstOrNull()?.contentType == "MovieContainer",
										ancestors.any { it.ixName == "guncel" },
										ancestors.firstOrNull()?.url, "detail", series.url, series.subMenuItems
									)
								}
							}
						}
						if (loaded === suspended) {
							return suspended
						}
					}
					2 -> {
						binding = N as SeriesDetailBinding
						fragment = M as SeriesDetailFragment
						result.throwOnFailure()
						loaded = result.getOrNull()
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// A null item, which happens when the page had no series, skips the tabs and both
				// ads.
				val contentDetail = loaded as ContentItem?
				if (contentDetail != null) {
					val detailView = binding.contentDetail
					val childFragmentManager = fragment.childFragmentManager
					val viewLifecycleOwner = fragment.viewLifecycleOwner
					detailView.bind(contentDetail, childFragmentManager, viewLifecycleOwner)
					val adBinding = fragment.binding as SeriesDetailBinding?
					if (adBinding != null) {
						val adView = adBinding.adView
						val slot = AdPlacement.FIRST
						// The banner slot uses the program category when isProgram is set,
						// otherwise the series category. The interstitial below uses the same
						// choice.
						val category = if (contentDetail.isProgram) AdCategory.PROGRAMS else AdCategory.SERIES
						val adData = AdPlacement.adUnit(slot, category).toViewData()
						// A banner that fails to load leaves no empty slot on the page.
						adData.onAdFailedToLoad = { adView.visibility = View.GONE }
						adView.setDataLazy(adData)
					}
					// The flag lives on the view model, so at most one interstitial is requested
					// while that view model lives, however often this body runs.
					if (!fragment.viewModel.interstitialShown) {
						fragment.viewModel.interstitialShown = true
						val isProgram = contentDetail.isProgram
						val programId = contentDetail.id
						val listFilterCategory = if (isProgram) AdCategory.PROGRAMS else AdCategory.SERIES
						val continueWithCategory = if (contentDetail.isLatest) "guncel" else "arsiv"
						val path = contentDetail.path.removePrefix("/")
						val activity = fragment.requireActivity()
						val adUnitId = AdPlacement.adUnit(AdPlacement.INTERSTITIAL, listFilterCategory).adUnitId
						// For example, a program with isLatest true, path "/a/b" and id "42",
						// coming from "detail", gives the lowercased category name, then "guncel",
						// "a/b" and "42", joined by commas. Any other source leaves out the middle
						// part.
						val singletonMap = if (contentDetail.source == "detail") {
							Collections.singletonMap("selsano_kategori", listFilterCategory.name.lowercase() + "," + continueWithCategory + "," + path + "," + programId)
						} else {
							Collections.singletonMap("selsano_kategori", listFilterCategory.name.lowercase() + "," + path + "," + programId)
						}
						activity.loadInterstitialAd(adUnitId, singletonMap)
					}
				}
				return done
			}

			3 -> {
				val suspended = COROUTINE_SUSPENDED
				var cause: Throwable? = null
				val collector: FlowCollector<Any?>
				val transformed: Any?
				when (L) {
					0, 1 -> {
						val received: Any?
						if (L == 0) {
							result.throwOnFailure()
							val producer = N as ReceiveChannel<*>
							L = 1
							val receiving = call { producer.receiveCatching() }
							if (receiving === suspended) {
								return suspended
							}
							received = (receiving as ChannelResult<*>).holder
						} else {
							result.throwOnFailure()
							received = (result.getOrNull() as ChannelResult<*>).holder
						}
						val collectJob = Y as JobImpl?
						if (received is ChannelResult.Failed) {
							val closed = if (received is ChannelResult.Closed) received else null
							if (closed != null) {
								cause = closed.cause
							}
							throw cause ?: AbortFlowException(collectJob)
						}
						collector = Q as FlowCollector<Any?>
						val transform = W as suspend (Any?, Any?) -> Any?
						val otherValue = if (received === NULL) null else received
						// The collector is spilled into M while transform runs, so the resume at L
						// = 2 can emit the result.
						M = collector
						L = 2
						val value = X
						// The first argument is the value captured from the first flow; the second
						// is the value just received from the channel.
						transformed = call { transform(value, otherValue) }
						if (transformed === suspended) {
							return suspended
						}
					}
					2 -> {
						collector = M as FlowCollector<Any?>
						result.throwOnFailure()
						transformed = result.getOrNull()
					}
					3 -> {
						result.throwOnFailure()
						return Unit
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				M = null
				// L = 3 marks emit as the last step: resuming there only checks the result and
				// returns Unit.
				L = 3
				if (call { collector.emit(transformed) } === suspended) {
					return suspended
				}
				return Unit
			}

			4 -> {
				val suspended = COROUTINE_SUSPENDED
				val done = Unit
				val producer: ReceiveChannel<*>
				val collectJob: JobImpl
				var abort: AbortFlowException? = null
				if (L == 0) {
					result.throwOnFailure()
					// N first holds the scope that create stored; it is later reused to hold the
					// producer channel.
					val scope = N as CoroutineScope
					val secondFlow = Q as Flow<*>?
					val produceBlock: suspend ProducerScope<Any?>.() -> Unit = {
						(secondFlow as Flow<Any?>).collect { send(it ?: NULL) }
					}
					// The producer sends each value of the second flow into a channel with no
					// buffer, so a send waits until a receive takes it.
					val overflow = BufferOverflow.SUSPEND
					val start = CoroutineStart.DEFAULT
					// A rendezvous producer in scope, started at once (kotlinx's produce with these
					// arguments builds the producer coroutine over Channel(0, overflow)).
					val coroutine = scope.produce(EmptyCoroutineContext, 0, overflow, start, null, produceBlock)
					// collectJob is a job of its own that is cancelled when the producer channel
					// closes, which stops the collection of the first flow.
					collectJob = JobImpl(null)
					// The cancel happens only while collectJob is active, and the
					// AbortFlowException it passes names collectJob as its owner.
					val closeHandler: (Throwable?) -> Unit = {
						if (collectJob.isActive) collectJob.cancel(AbortFlowException(collectJob))
					}
					// Stores the close handler, or runs it at once if the channel is already closed.
					(coroutine as SendChannel<*>).invokeOnClose(closeHandler)
					producer = coroutine
					try {
						val scopeContext = scope.coroutineContext
						val elementCount = threadContextElements(scopeContext)
						val collectContext = scope.coroutineContext.plus(collectJob)
						val firstFlow = W as Flow<*>?
						val collector = X as FlowCollector<*>?
						val transform = Y as (suspend (Any?, Any?) -> Any?)?
						val collectBlock: suspend (Unit) -> Unit = {
							(firstFlow as Flow<Any?>).collect { value ->
								withContextUndispatched(scopeContext, Unit, elementCount, y0_2(coroutine, collector, transform, value, collectJob, null) as suspend (Unit) -> Any?)
							}
						}
						// The producer and collectJob are spilled into N and M for the resume at L
						// = 1.
						N = coroutine
						M = collectJob
						L = 1
						// Collection runs in the scope's context plus collectJob, without a
						// dispatch, so cancelling collectJob stops it.
						val outcome = call { withContextUndispatched(collectContext, done, threadContextElements(collectContext), collectBlock) }
						if (outcome === suspended) {
							return suspended
						}
					} catch (e: AbortFlowException) {
						abort = e
					} catch (e: Throwable) {
						// Any other failure cancels the producer before rethrowing, so the second
						// flow's collection does not keep running.
						producer.cancel(null)
						throw e
					}
				} else {
					if (L != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					collectJob = M as JobImpl
					producer = N as ReceiveChannel<*>
					try {
						result.throwOnFailure()
					} catch (e: AbortFlowException) {
						abort = e
					} catch (e: Throwable) {
						producer.cancel(null)
						throw e
					}
				}
				// An abort owned by collectJob is the normal end of pairing. An abort owned by
				// another job is rethrown after the producer is cancelled.
				if (abort != null) {
					try {
						if (abort.owner !== collectJob) {
							throw abort
						}
					} catch (e: Throwable) {
						producer.cancel(null)
						throw e
					}
				}
				// On a normal end the producer is cancelled too, which stops collection of the
				// second flow.
				producer.cancel(null)
				return done
			}

			5 -> {
				val detailFragment = X as ContentDetailFragment
				val suspended = COROUTINE_SUSPENDED
				val args: Bundle
				val key: String
				val navArgs: Bundle
				val owner: ContentDetailFragment
				val loadedSummary: Any?
				when (L) {
					0 -> {
						result.throwOnFailure()
						// args and the key "data" are spilled into M, N, Q and W so that the
						// resume at L = 1 can finish the bundle.
						args = Bundle()
						val loader = Y as suspend (ContentViewModel) -> ShowSummaryData?
						val viewModel = detailFragment.viewModel
						M = args
						N = detailFragment
						Q = "data"
						W = args
						L = 1
						// The loader runs on the IO dispatcher with the fragment's view model. Its
						// result is read as ShowSummaryData or null.
						loadedSummary = call { withContext(Dispatchers.IO) { loader(viewModel) } }
						if (loadedSummary === suspended) {
							return suspended
						}
						owner = detailFragment
						navArgs = args
						key = "data"
					}
					1 -> {
						args = W as Bundle
						key = Q as String
						owner = N as ContentDetailFragment
						navArgs = M as Bundle
						result.throwOnFailure()
						loadedSummary = result.getOrNull()
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val seriesSummary = loadedSummary as ShowSummaryData?
				val twoPane = owner.hasParentHost()
				// A missing summary puts null under the key. Otherwise the summary is wrapped
				// together with whether the owner has a parent host.
				args.putParcelable(key, seriesSummary?.let { SeriesSummaryFragmentData(it, twoPane) })
				// args and navArgs are the same Bundle on both paths, so the value just stored is
				// what the tab or the destination receives.
				if (detailFragment.hasParentHost()) {
					detailFragment.openItemDetail(PlayerTab.SUMMARY, navArgs)
				} else {
					findNavController(detailFragment).navigate(R.id.action_seriesDetailFragment_to_seriesSummaryFragment, navArgs, null)
				}
				return Unit
			}

			else -> {
				val id = N as String?
				val filter = W as ListFilter
				val callback = Y as ContentActions?
				val viewModel = M as BaseContentViewModel
				val suspended = COROUTINE_SUSPENDED
				val response: Any?
				when (L) {
					0 -> {
						result.throwOnFailure()
						// The request, the view model's state flow and false go to the database
						// call. Its result is read below as an ApiResult.
						val contentSource = viewModel.database
						val userId = viewModel.repository.userId()
						// A null source becomes an empty screen name.
						val request = PlaybackParams2(userName = userId, contentId = N as String?, duration = Q as Int?, contentType = W as ListFilter, screenName = (X as String?).orEmpty())
						val loadingState = viewModel.state as MutableStateFlow<Any?>
						L = 1
						response = call { contentSource.invoke(request, loadingState, false) }
						if (response === suspended) {
							return suspended
						}
					}
					1 -> {
						result.throwOnFailure()
						response = result.getOrNull()
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val apiResult = response as ApiResult<*>?
				if (apiResult is Success) {
					val update = apiResult.data as UserUpdateContentUiModel?
					var item: ResultUiModel? = null
					val status = if (update != null) update.data else null
					val succeeded = if (status != null) status.result else null
					if (succeeded.isTrue()) {
						if (callback != null) {
							callback.secondaryAction()
						}
						if (update != null) {
							val updateStatus = update.data
							if (updateStatus != null) {
								item = updateStatus.data
							}
						}
						// With a null item, secondaryAction has already run but no list changes
						// and no result event happen.
						if (item != null) {
							val itemId = item.id
							val requestId = N as String?
							val requestCallback = Y as ContentActions?
							val source = X as String?
							when (filter) {
								ListFilter.FOLLOWS -> item.followSeriesAndTvShows = true
								ListFilter.SAVED, ListFilter.FOLLOWS_GALVANIX, ListFilter.SAVED_GALVANIX -> {}
								ListFilter.REMAINING -> {
									if (itemId != null) {
										viewModel.filterState.removeItem(filter, itemId)
									}
								}
								ListFilter.REMAINING_GALVANIX -> {
									if (itemId != null) {
										viewModel.filterState.removeItem(filter, itemId)
									}
								}
								else -> throw NoWhenBranchMatchedException()
							}
							val listCache = viewModel.filterState
							// The GalvaNix filters share the list of their plain counterpart.
							when (filter) {
								ListFilter.FOLLOWS -> listCache.followList.objects.add(item)
								ListFilter.SAVED -> listCache.savedList.objects.add(item)
								ListFilter.REMAINING -> listCache.remainingList.objects.add(item)
								ListFilter.FOLLOWS_GALVANIX -> listCache.followList.objects.add(item)
								ListFilter.SAVED_GALVANIX -> listCache.savedList.objects.add(item)
								ListFilter.REMAINING_GALVANIX -> listCache.remainingList.objects.add(item)
								else -> throw NoWhenBranchMatchedException()
							}
							// A null request id or source is sent as an empty string.
							viewModel.onAddContentResult(ContentSuccess(requestId.orEmpty(), filter, item, requestCallback, source.orEmpty()))
						}
					} else {
						if (callback != null) {
							callback.quaternaryAction()
						}
						viewModel.onAddContentResult(ContentError(filter, id.orEmpty()))
					}
				} else {
					if (apiResult !is Failure) {
						throw NoWhenBranchMatchedException()
					}
					if (callback != null) {
						callback.quaternaryAction()
					}
					viewModel.onAddContentResult(ContentError(filter, id.orEmpty()))
				}
				return Unit
			}
		}
	}

	/**
	 * Builds the per-value body (H = 3) used while pairing two flows. It is created with a null
	 * completion.
	 */
	constructor(
		producer: ReceiveChannel<*>?,
		collector: FlowCollector<*>?,
		transform: (suspend (Any?, Any?) -> Any?)?,
		value: Any?,
		collectJob: JobImpl?,
		completion: Continuation<*>?,
	) : super(2, completion as Continuation<Any?>?) {
		H = 3
		N = producer
		Q = collector
		W = transform
		X = value
		Y = collectJob
	}

	/**
	 * Used for H = 1 and H = 5, which need only X and Y.
	 */
	constructor(
		first: Any?,
		second: Any?,
		completion: Continuation<*>?,
		variant: Int,
	) : super(2, completion as Continuation<Any?>?) {
		H = variant
		X = first
		Y = second
	}

	/**
	 * Builds the series detail body (H = 2). create then puts the scope into Q.
	 */
	constructor(
		fragment: SeriesDetailFragment?,
		uiModel: PlayerPageUiModel?,
		binding: SeriesDetailBinding?,
		completion: Continuation<*>?,
	) : super(2, completion as Continuation<Any?>?) {
		H = 2
		W = fragment
		X = uiModel
		Y = binding
	}

	/**
	 * Builds the lifecycle body (H = 0). The block is kept in Y as a SuspendLambda.
	 */
	constructor(
		lifecycle: Lifecycle?,
		state: Lifecycle.State?,
		scope: CoroutineScope?,
		block: Function2<Any?, Any?, Any?>?,
		completion: Continuation<*>?,
	) : super(2, completion as Continuation<Any?>?) {
		H = 0
		Q = lifecycle
		W = state
		X = scope
		Y = block as SuspendLambda?
	}

	/**
	 * Builds the flow-pairing body (H = 4). The second flow goes into Q and the first into W, the
	 * reverse of the parameter order.
	 */
	constructor(
		secondFlow: Flow<*>?,
		firstFlow: Flow<*>?,
		collector: FlowCollector<*>?,
		transform: (suspend (Any?, Any?) -> Any?)?,
		completion: Continuation<*>?,
	) : super(2, completion as Continuation<Any?>?) {
		H = 4
		Q = secondFlow
		W = firstFlow
		X = collector
		Y = transform
	}

	/**
	 * Runs one suspend call with this lambda as its continuation, as the compiled state machine
	 * does: the call's value, or COROUTINE_SUSPENDED when this lambda is resumed later.
	 */
	private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)
}
