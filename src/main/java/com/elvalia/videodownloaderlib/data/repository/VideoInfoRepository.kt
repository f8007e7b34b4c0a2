/*
 * Turns a video info request into an Observable built around a source object chosen by the
 * request's social media type. Every branch passes the request and the shared VideoDownloader, and
 * the Twitter, Daily Motion and Vimeo branches also pass their injected data source. Each call
 * builds a fresh source, and the source does its work once the Observable is subscribed.
 */
package com.elvalia.videodownloaderlib.data.repository

import app.download.rx.DailyMotionExtractorHolder
import app.download.rx.FacebookVideoSubscriber
import app.download.rx.InstagramInfoSource
import app.download.rx.PlaceholderOne as InstagramVideoInfoDataSource
import app.download.rx.TiktokInfoSource
import app.download.rx.PlaceholderTwo as TiktokVideoInfoDataSource
import app.download.rx.TwitterSource
import app.download.rx.TwitterVideoSource
import app.download.rx.VideoInfoSubscriber
import app.download.rx.VideoSourceConstants
import app.download.rx.VimeoSource
import app.download.rx.PlaceholderThree as VimeoVideoInfoDataSource
import com.elvalia.videodownloaderlib.data.app.SocialMediaType
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader
import io.reactivex.Observable

class VideoInfoRepository(
    private val videoDownloader: VideoDownloader,
    private val twitterVideoInfoDataSource: TwitterVideoSource,
    private val instagramVideoInfoDataSource: InstagramVideoInfoDataSource,
    private val facebookVideoInfoDataSource: VideoSourceConstants,
    private val dailyMotionVideoInfoDataSource: DailyMotionExtractorHolder,
    private val vimeoVideoInfoDataSource: VimeoVideoInfoDataSource,
    private val tiktokVideoInfoDataSource: TiktokVideoInfoDataSource
) {

    /**
     * The when is an expression with no else branch, so it must cover every SocialMediaType value;
     * a new type fails to compile until it has a branch here.
     */
    fun getVideoInfo(videoInfoRequest: VideoInfoRequest): Observable<VideoInfoResult> {
        return when (videoInfoRequest.socialMediaType) {
            SocialMediaType.TWITTER -> {
                // TwitterSource takes the data source, then the request, then the downloader.
                Observable.create(
                    TwitterSource(
                        twitterVideoInfoDataSource,
                        videoInfoRequest,
                        videoDownloader
                    )
                )
            }

            SocialMediaType.INSTAGRAM -> {
                // The Instagram source, like the Facebook and TikTok ones, is built from the
                // request and the downloader alone, with no data source argument.
                Observable.create(InstagramInfoSource(videoInfoRequest, videoDownloader))
            }

            SocialMediaType.FACEBOOK -> {
                Observable.create(FacebookVideoSubscriber(videoInfoRequest, videoDownloader))
            }

            SocialMediaType.DAILY_MOTION -> {
                // VideoInfoSubscriber and VimeoSource take the downloader before the request,
                // unlike TwitterSource, so arguments must follow each constructor's own order.
                Observable.create(
                    VideoInfoSubscriber(
                        dailyMotionVideoInfoDataSource,
                        videoDownloader,
                        videoInfoRequest
                    )
                )
            }

            SocialMediaType.VIMEO -> {
                Observable.create(
                    VimeoSource(
                        vimeoVideoInfoDataSource,
                        videoDownloader,
                        videoInfoRequest
                    )
                )
            }

            SocialMediaType.TIKTOK -> {
                Observable.create(TiktokInfoSource(videoInfoRequest, videoDownloader))
            }
        }
    }
}
