/*
 * Inflates the FragmentFirstBinding layout as one destination in a navigation graph and wires
 * buttonFirst to move to the second fragment. The binding is created in onCreateView, used in
 * onViewCreated and dropped in onDestroyView, because the fragment instance can outlive its view
 * while on the back stack.
 */
package com.weltavan.parfum.Activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.weltavan.parfum.R
import com.weltavan.parfum.databinding.FragmentFirstBinding

/**
 * A simple [Fragment] subclass as the default destination in the navigation.
 */
class FirstFragment : Fragment() {

    private var _binding: FragmentFirstBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFirstBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonFirst.setOnClickListener {
            // navigate throws IllegalArgumentException if this action is not reachable from the
            // current destination in the graph.
            findNavController().navigate(R.id.action_FirstFragment_to_SecondFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any use of binding fails through the !! getter.
        _binding = null
    }
}
