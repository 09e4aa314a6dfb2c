package com.brinerio.cricdost.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brinerio.cricdost.login.R
import com.brinerio.cricdost.login.databinding.FragmentLoginOptionBinding

/**
 * Start of the sign-in graph: the ways to sign in. LoginActivity moves past it at once when
 * Truecaller is not installed, or when the user only has to complete the profile.
 */
class LoginOptionFragment : Fragment() {

    private var _binding: FragmentLoginOptionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.singInMobileNo.setOnClickListener {
            findNavController().navigate(R.id.action_loginOptionFragment_to_loginMobileFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
