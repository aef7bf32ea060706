/*
 * Supplies the two pages of a ViewPager2 on an audiobook screen. Callers fill completeAudioBook,
 * chapter or bookNotPaid through the setters before the pages are built. createFragment reads
 * these fields only when ViewPager2 asks for a page. Which field is set decides the first page.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selrivel.app.data.model.BookNotPaid
import com.selrivel.app.data.model.ChapterAudioBook
import com.selrivel.app.data.model.CompleteAudioBook
import com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments.AboutBookViewPager
import com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments.BuyBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments.PlayAudioBookViewPager

class MainAudioViewPagerAdapter(
    private val fragment: Fragment,
    val isPaid: Boolean,val isBookBought:Boolean) : FragmentStateAdapter(fragment) {

    var playAudioBookViewPager : PlayAudioBookViewPager?=null
    var completeAudioBook :CompleteAudioBook?=null
    var chapterId :Long?=null
    var chapter :ChapterAudioBook?=null
    var bookNotPaid : BookNotPaid?=null


    /**
     * The page count stays at two whatever data is set.
     */
    override fun getItemCount(): Int = 2

    /**
     * Page 0 gives completeAudioBook first place: if both it and bookNotPaid are set, the player
     * is built, with chapter passed even when null. With neither set, both pages become about
     * pages with null arguments.
     */
    override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 ->
                    if (completeAudioBook!=null) {
                        PlayAudioBookViewPager.newInstance(completeAudioBook!!,chapter,isBookBought)
                    }else if (bookNotPaid!=null){
                        return BuyBookFragment.newInstance(bookNotPaid!!,isBookBought)
                    }else{
                        return AboutBookViewPager.newInstance(bookNotPaid,completeAudioBook)
                    }
                else ->
                    AboutBookViewPager.newInstance(bookNotPaid,completeAudioBook)
            }
        }


    fun setPlayBookFragment(fragment: PlayAudioBookViewPager){
        this.playAudioBookViewPager =fragment
    }

    /**
     * Pages that already exist keep the values they were built with, because a setter call does
     * not rebuild them.
     */
    fun setCompleteAudioBook1(completeAudioBook: CompleteAudioBook?){
        this.completeAudioBook =completeAudioBook
    }

    fun setChapeterId1(chapterId: Long?){
        this.chapterId =chapterId
    }
    fun setChapeter1(chapter: ChapterAudioBook){
        this.chapter =chapter
    }

    fun setBookNotPaid1(bookNotPaid : BookNotPaid){
        this.bookNotPaid = bookNotPaid
    }

}
